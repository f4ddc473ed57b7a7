/*
 * Declares one method that takes a PremiumFragment so its dependencies can be injected.
 */
package com.example.homework.ui.premium;

public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
