/*
 * Declares one method that takes a RestoreFragment so its dependencies can be injected.
 */
package com.example.homework.ui.restore;

public interface RestoreFragment_GeneratedInjector {
  void injectRestoreFragment(RestoreFragment restoreFragment);
}
