/*
 * Declares one method that takes a HistoryFragment so its dependencies can be injected.
 */
package com.example.homework.ui.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
