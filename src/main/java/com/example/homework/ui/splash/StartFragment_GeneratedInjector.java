package com.example.homework.ui.splash;

/**
 * Declares one method that takes a StartFragment so its dependencies can be injected.
 */
public interface StartFragment_GeneratedInjector {
  void injectStartFragment(StartFragment startFragment);
}
