/*
 * Supplies HomeOptionsRepositoryImpl to Dagger from a stored DataBase provider. The provider is
 * asked for a DataBase on every get call, and each call returns a newly constructed repository.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOptionsRepositoryImpl_Factory implements Factory<HomeOptionsRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeOptionsRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public HomeOptionsRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  /**
   * Creates a new factory on each call. The provider is kept as given and not resolved here.
   */
  public static HomeOptionsRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider) {
    return new HomeOptionsRepositoryImpl_Factory(dataBaseProvider);
  }

  public static HomeOptionsRepositoryImpl newInstance(DataBase dataBase) {
    return new HomeOptionsRepositoryImpl(dataBase);
  }
}
