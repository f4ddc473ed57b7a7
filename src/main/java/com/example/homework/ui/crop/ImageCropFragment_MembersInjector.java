/*
 * Fills an ImageCropFragment's preferenceHelper and historyDao fields from two Dagger Providers.
 * The constructor and create only store the providers. injectMembers then calls get() on each
 * provider, in that order, and passes each result to a static setter that writes the field. The
 * static setters can also be called alone when a caller already holds a value.
 */
package com.example.homework.ui.crop;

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
public final class ImageCropFragment_MembersInjector implements MembersInjector<ImageCropFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  public ImageCropFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<HistoryDao> historyDaoProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  public static MembersInjector<ImageCropFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<HistoryDao> historyDaoProvider) {
    return new ImageCropFragment_MembersInjector(preferenceHelperProvider, historyDaoProvider);
  }

  @Override
  public void injectMembers(ImageCropFragment instance) {
    // get() runs again on every injectMembers call, so whether fragments share one instance
    // depends on how the provider is scoped.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectHistoryDao(instance, historyDaoProvider.get());
  }

  public static void injectPreferenceHelper(ImageCropFragment instance,
      PreferenceHelper preferenceHelper) {
    // The field is assigned from another class, so it must stay non-private in ImageCropFragment.
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectHistoryDao(ImageCropFragment instance, HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }
}
