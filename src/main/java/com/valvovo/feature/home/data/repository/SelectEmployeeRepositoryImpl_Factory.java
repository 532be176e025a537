/*
 * Creates SelectEmployeeRepositoryImpl for Dagger from a stored DataBase provider. Each get call
 * resolves the provider anew and builds a separate repository through newInstance.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectEmployeeRepositoryImpl_Factory implements Factory<SelectEmployeeRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public SelectEmployeeRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public SelectEmployeeRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  public static SelectEmployeeRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider) {
    return new SelectEmployeeRepositoryImpl_Factory(dataBaseProvider);
  }

  /**
   * Callers holding a DataBase can build the repository here directly, bypassing the provider.
   */
  public static SelectEmployeeRepositoryImpl newInstance(DataBase dataBase) {
    return new SelectEmployeeRepositoryImpl(dataBase);
  }
}
