package com.example.homework;

/**
 * ActivityC implements this to fill MainActivity's fields on injection.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
