/*
 * Creates HomeDataSource objects on demand. The factory keeps one provider for the HomeApiService
 * and one for the Context, and get() resolves both and hands them to the HomeDataSource
 * constructor through newInstance.
 */
package com.example.homework.datasource;

import android.content.Context;

import com.example.homework.network.HomeApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDataSource_Factory implements Factory<HomeDataSource> {
  private final Provider<HomeApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public HomeDataSource_Factory(Provider<HomeApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeDataSource get() {
    // Nothing is cached, so every get() builds a fresh HomeDataSource. Whether the service and
    // context are shared depends on the providers passed in.
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static HomeDataSource_Factory create(Provider<HomeApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new HomeDataSource_Factory(apiServiceProvider, contextProvider);
  }

  public static HomeDataSource newInstance(HomeApiService apiService, Context context) {
    return new HomeDataSource(apiService, context);
  }
}
