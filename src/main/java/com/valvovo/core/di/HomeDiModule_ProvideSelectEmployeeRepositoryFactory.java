/*
 * Supplies a SelectEmployeeRepository from a DataBase. The provider is stored at construction and
 * resolved on each get(), and the DataBase is passed to
 * HomeDiModule.INSTANCE.provideSelectEmployeeRepository.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.SelectEmployeeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideSelectEmployeeRepositoryFactory implements Factory<SelectEmployeeRepository> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideSelectEmployeeRepositoryFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public SelectEmployeeRepository get() {
    return provideSelectEmployeeRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideSelectEmployeeRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideSelectEmployeeRepositoryFactory(dataBaseProvider);
  }

  public static SelectEmployeeRepository provideSelectEmployeeRepository(DataBase db) {
    // Static so callers that already hold a DataBase can use the same construction; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideSelectEmployeeRepository(db));
  }
}
