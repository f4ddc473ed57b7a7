/*
 * Wraps AppModule.INSTANCE.provideAdsManger() in a stateless Dagger Factory. create() always
 * returns the single instance kept in InstanceHolder, which is built when that holder class first
 * loads.
 */
package com.example.homework.di;

import com.example.homework.adsManger.AdsManger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAdsMangerFactory implements Factory<AdsManger> {
  @Override
  public AdsManger get() {
    return provideAdsManger();
  }

  public static AppModule_ProvideAdsMangerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsManger provideAdsManger() {
    // A null from AppModule fails here with an exception rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsManger());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAdsMangerFactory INSTANCE = new AppModule_ProvideAdsMangerFactory();
  }
}
