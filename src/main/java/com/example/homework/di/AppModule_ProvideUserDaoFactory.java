/*
 * Obtains the HistoryDao from a PicSolveDataBase by calling AppModule.INSTANCE.provideUserDao on
 * the database supplied by the stored provider.
 */
package com.example.homework.di;

import com.example.homework.database.HistoryDao;
import com.example.homework.database.PicSolveDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDaoFactory implements Factory<HistoryDao> {
  private final Provider<PicSolveDataBase> dbProvider;

  public AppModule_ProvideUserDaoFactory(Provider<PicSolveDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HistoryDao get() {
    // Resolving the database provider here means that asking for a DAO also triggers database
    // construction if that provider builds it on demand.
    return provideUserDao(dbProvider.get());
  }

  public static AppModule_ProvideUserDaoFactory create(Provider<PicSolveDataBase> dbProvider) {
    return new AppModule_ProvideUserDaoFactory(dbProvider);
  }

  /**
   * A null result from AppModule throws instead of being injected.
   */
  public static HistoryDao provideUserDao(PicSolveDataBase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserDao(db));
  }
}
