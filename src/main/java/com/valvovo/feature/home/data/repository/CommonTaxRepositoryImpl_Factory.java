/*
 * Creates CommonTaxRepositoryImpl for Dagger. The stored DataBase provider is resolved on every
 * get call, and the result goes to newInstance, which calls the repository constructor.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTaxRepositoryImpl_Factory implements Factory<CommonTaxRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public CommonTaxRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public CommonTaxRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so no DataBase is requested until get runs.
   */
  public static CommonTaxRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider) {
    return new CommonTaxRepositoryImpl_Factory(dataBaseProvider);
  }

  public static CommonTaxRepositoryImpl newInstance(DataBase dataBase) {
    return new CommonTaxRepositoryImpl(dataBase);
  }
}
