/*
 * Gives a CameraFragment its preferenceHelper, historyDao and adsManger fields from three Dagger
 * Providers. The providers are stored at construction, either directly or through create.
 * injectMembers fetches one value from each provider in turn and passes it to a static setter that
 * assigns the matching field. Because the setters are static and public, a caller can also set a
 * single field without going through the providers.
 */
package com.example.homework.ui.home;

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
public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<AdsManger> adsMangerProvider;

  public CameraFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<AdsManger> adsMangerProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.adsMangerProvider = adsMangerProvider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<AdsManger> adsMangerProvider) {
    return new CameraFragment_MembersInjector(preferenceHelperProvider, historyDaoProvider, adsMangerProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // Values are fetched here, not at construction, so a provider that fails throws during
    // injection and leaves the later fields unset.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectHistoryDao(instance, historyDaoProvider.get());
    injectAdsManger(instance, adsMangerProvider.get());
  }

  public static void injectPreferenceHelper(CameraFragment instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectHistoryDao(CameraFragment instance, HistoryDao historyDao) {
    // The field is written from outside the fragment class, so it must not be private.
    instance.historyDao = historyDao;
  }

  public static void injectAdsManger(CameraFragment instance, AdsManger adsManger) {
    instance.adsManger = adsManger;
  }
}
