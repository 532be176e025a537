/*
 * Turns a DataBase into a HomeOptionsRepository through
 * HomeDiModule.INSTANCE.provideHomeOptionsRepository. create() is the factory entry point, and the
 * static method can be called without any provider.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.HomeOptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideHomeOptionsRepositoryFactory implements Factory<HomeOptionsRepository> {
  /**
   * The provider is stored, not resolved, when the factory is built, so the DataBase is fetched
   * only when get() runs.
   */
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideHomeOptionsRepositoryFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public HomeOptionsRepository get() {
    return provideHomeOptionsRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideHomeOptionsRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideHomeOptionsRepositoryFactory(dataBaseProvider);
  }

  public static HomeOptionsRepository provideHomeOptionsRepository(DataBase db) {
    // If the module returns null, this throws NullPointerException rather than passing an empty
    // dependency along.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideHomeOptionsRepository(db));
  }
}
