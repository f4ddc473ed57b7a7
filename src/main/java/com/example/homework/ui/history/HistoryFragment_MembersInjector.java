/*
 * Sets a HistoryFragment's preferenceHelper, historyDao and adsManger fields from three Dagger
 * Providers. create and the constructor only keep the providers, so nothing is fetched until
 * injectMembers runs. That method asks each provider for a value in field order and hands it to
 * the matching static setter. The setters do nothing but a direct field write, so they can be
 * reused when a caller already holds the value.
 */
package com.example.homework.ui.history;

import com.example.homework.adsManger.AdsManger;
import com.example.homework.database.HistoryDao;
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
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<AdsManger> adsMangerProvider;

  public HistoryFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<AdsManger> adsMangerProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.adsMangerProvider = adsMangerProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<AdsManger> adsMangerProvider) {
    return new HistoryFragment_MembersInjector(preferenceHelperProvider, historyDaoProvider, adsMangerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Each call pulls fresh values; if a provider is unscoped, a second injection gives the
    // fragment new objects.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectHistoryDao(instance, historyDaoProvider.get());
    injectAdsManger(instance, adsMangerProvider.get());
  }

  public static void injectPreferenceHelper(HistoryFragment instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectHistoryDao(HistoryFragment instance, HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }

  public static void injectAdsManger(HistoryFragment instance, AdsManger adsManger) {
    // This direct write needs adsManger to be non-private in HistoryFragment; no null check is
    // done, so a null from the provider is stored as is.
    instance.adsManger = adsManger;
  }
}
