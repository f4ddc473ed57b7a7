/*
 * Turns a HomeDataSource into a CameraRepository through
 * RepositoryModule.INSTANCE.provideHomeRepository, taking the data source from the stored provider
 * on each get().
 */
package com.example.homework.di;

import com.example.homework.datasource.HomeDataSource;
import com.example.homework.ui.home.repository.CameraRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<CameraRepository> {
  private final Provider<HomeDataSource> _dataSourceProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(
      Provider<HomeDataSource> _dataSourceProvider) {
    this._dataSourceProvider = _dataSourceProvider;
  }

  @Override
  public CameraRepository get() {
    // Requesting a repository therefore also resolves a HomeDataSource, which may in turn resolve
    // its own dependencies.
    return provideHomeRepository(_dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(
      Provider<HomeDataSource> _dataSourceProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(_dataSourceProvider);
  }

  /**
   * A null from RepositoryModule throws here rather than being injected.
   */
  public static CameraRepository provideHomeRepository(HomeDataSource _dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeRepository(_dataSource));
  }
}
