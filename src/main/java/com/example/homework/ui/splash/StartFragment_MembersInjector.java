/*
 * Fills a StartFragment's preferenceHelper and adsManger fields from two Dagger Providers. No
 * historyDao is set here. The providers are kept from construction until injectMembers reads each
 * one and passes the value to a static setter. The setters only write the field, so a caller can
 * set one dependency directly.
 */
package com.example.homework.ui.splash;

import com.example.homework.adsManger.AdsManger;
import com.example.homework.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AdsManger> adsMangerProvider;

  public StartFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AdsManger> adsMangerProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.adsMangerProvider = adsMangerProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AdsManger> adsMangerProvider) {
    return new StartFragment_MembersInjector(preferenceHelperProvider, adsMangerProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // Providers are read only at this point, in the order preferenceHelper then adsManger.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectAdsManger(instance, adsMangerProvider.get());
  }

  public static void injectPreferenceHelper(StartFragment instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectAdsManger(StartFragment instance, AdsManger adsManger) {
    // A null from the provider is stored without complaint.
    instance.adsManger = adsManger;
  }
}
