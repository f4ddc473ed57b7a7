package com.example.homework.ui.splash;

/**
 * Declares one method that takes a SplashFragment so its dependencies can be injected.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
