/*
 * Creates HomeRepositoryImpl for Dagger. get pulls a DataBase from the stored provider and passes
 * it to newInstance, so every call produces a separate repository instance.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider) {
    return new HomeRepositoryImpl_Factory(dataBaseProvider);
  }

  /**
   * Static, so the repository can also be built directly from a known DataBase.
   */
  public static HomeRepositoryImpl newInstance(DataBase dataBase) {
    return new HomeRepositoryImpl(dataBase);
  }
}
