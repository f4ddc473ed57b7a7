/*
 * Exposes the Context returned by AppModule.INSTANCE.getAppContext() as a Dagger Factory. Having
 * no fields, it is shared through the one InstanceHolder copy that create() returns.
 */
package com.example.homework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetAppContextFactory implements Factory<Context> {
  @Override
  public Context get() {
    return getAppContext();
  }

  public static AppModule_GetAppContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Context getAppContext() {
    // checkNotNullFromProvides throws instead of passing on a null from AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAppContext());
  }

  private static final class InstanceHolder {
    private static final AppModule_GetAppContextFactory INSTANCE = new AppModule_GetAppContextFactory();
  }
}
