/*
 * Exposes the Moshi from AppModule.INSTANCE.getMoshi() as a stateless Dagger Factory, with
 * create() returning the one InstanceHolder copy.
 */
package com.example.homework.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return getMoshi();
  }

  public static AppModule_GetMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi getMoshi() {
    // Each call asks AppModule again and rejects a null result, so whether one Moshi is reused
    // depends on AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getMoshi());
  }

  private static final class InstanceHolder {
    private static final AppModule_GetMoshiFactory INSTANCE = new AppModule_GetMoshiFactory();
  }
}
