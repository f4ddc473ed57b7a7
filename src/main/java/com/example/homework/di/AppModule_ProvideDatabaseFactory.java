/*
 * Builds the PicSolveDataBase through AppModule.INSTANCE.provideDatabase, taking the Context from
 * the provider given to create().
 */
package com.example.homework.di;

import android.content.Context;

import com.example.homework.database.PicSolveDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<PicSolveDataBase> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PicSolveDataBase get() {
    // The context is fetched on every get() and the result is not stored. Any single-database rule
    // must therefore come from AppModule or from scoping around this factory.
    return provideDatabase(appProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideDatabaseFactory(appProvider);
  }

  public static PicSolveDataBase provideDatabase(Context app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(app));
  }
}
