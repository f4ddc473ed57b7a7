package com.example.homework.ui.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CameraViewModel_HiltModules {
  private CameraViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This map key must equal the string KeyModule adds to the set, or lookup by class name fails.
     * Both carry the HiltViewModelMap qualifiers that HiltViewModelFactory reads.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.example.homework.ui.home.viewmodel.CameraViewModel")
    public abstract ViewModel binds(CameraViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds CameraViewModel's class name to the set of view model keys.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.example.homework.ui.home.viewmodel.CameraViewModel";
    }
  }
}
