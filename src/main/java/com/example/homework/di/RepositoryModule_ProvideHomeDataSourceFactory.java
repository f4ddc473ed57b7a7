/*
 * Builds HomeDataSource through RepositoryModule.INSTANCE.provideHomeDataSource, using providers
 * for the HomeApiService and the application Context. get() resolves both, and the result is
 * null-checked. Unlike HomeDataSource_Factory, which calls the constructor directly, this path
 * lets RepositoryModule decide how the object is made.
 */
package com.example.homework.di;

import android.content.Context;

import com.example.homework.datasource.HomeDataSource;
import com.example.homework.network.HomeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeDataSourceFactory implements Factory<HomeDataSource> {
  private final Provider<HomeApiService> _apiServiceProvider;

  private final Provider<Context> appContextProvider;

  public RepositoryModule_ProvideHomeDataSourceFactory(
      Provider<HomeApiService> _apiServiceProvider, Provider<Context> appContextProvider) {
    this._apiServiceProvider = _apiServiceProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HomeDataSource get() {
    // Both providers are resolved on every call and nothing is stored, so each get() reaches
    // RepositoryModule again.
    return provideHomeDataSource(_apiServiceProvider.get(), appContextProvider.get());
  }

  public static RepositoryModule_ProvideHomeDataSourceFactory create(
      Provider<HomeApiService> _apiServiceProvider, Provider<Context> appContextProvider) {
    return new RepositoryModule_ProvideHomeDataSourceFactory(_apiServiceProvider, appContextProvider);
  }

  public static HomeDataSource provideHomeDataSource(HomeApiService _apiService, Context appContext) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeDataSource(_apiService, appContext));
  }
}
