/*
 * Supplies a HomeRepository by fetching a DataBase from its provider on each get() and delegating
 * to HomeDiModule.INSTANCE.provideHomeRepository.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideHomeRepositoryFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public HomeRepository get() {
    return provideHomeRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideHomeRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideHomeRepositoryFactory(dataBaseProvider);
  }

  /**
   * This method is static so a HomeRepository can be built from an existing DataBase without a
   * factory instance. The null check makes a null module result fail at once.
   */
  public static HomeRepository provideHomeRepository(DataBase db) {
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideHomeRepository(db));
  }
}
