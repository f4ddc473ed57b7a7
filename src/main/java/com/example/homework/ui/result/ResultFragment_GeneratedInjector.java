/*
 * Declares one method that takes a ResultFragment so its dependencies can be injected.
 */
package com.example.homework.ui.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
