/*
 * Creates the HomeApiService from a Retrofit instance by calling
 * RepositoryModule.INSTANCE.providesHomeApiService with the Retrofit the stored provider returns.
 */
package com.example.homework.di;

import com.example.homework.network.HomeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvidesHomeApiServiceFactory implements Factory<HomeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvidesHomeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApiService get() {
    // Retrofit is fetched on each call, so the service is built anew each time unless
    // RepositoryModule or scoping reuses it.
    return providesHomeApiService(retrofitProvider.get());
  }

  public static RepositoryModule_ProvidesHomeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvidesHomeApiServiceFactory(retrofitProvider);
  }

  /**
   * A null result is rejected with an exception.
   */
  public static HomeApiService providesHomeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesHomeApiService(retrofit));
  }
}
