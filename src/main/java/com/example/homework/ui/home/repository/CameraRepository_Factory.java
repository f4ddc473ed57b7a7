/*
 * Supplies CameraRepository objects to Dagger by passing a HomeDataSource to the repository's
 * constructor. create and the constructor only keep the provider.
 */
package com.example.homework.ui.home.repository;

import com.example.homework.datasource.HomeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CameraRepository_Factory implements Factory<CameraRepository> {
  private final Provider<HomeDataSource> dataSourceProvider;

  public CameraRepository_Factory(Provider<HomeDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CameraRepository get() {
    // The data source is fetched on each get(), so every call builds a new repository.
    return newInstance(dataSourceProvider.get());
  }

  public static CameraRepository_Factory create(Provider<HomeDataSource> dataSourceProvider) {
    return new CameraRepository_Factory(dataSourceProvider);
  }

  // Lets a caller build the repository from a data source it already holds.
  public static CameraRepository newInstance(HomeDataSource dataSource) {
    return new CameraRepository(dataSource);
  }
}
