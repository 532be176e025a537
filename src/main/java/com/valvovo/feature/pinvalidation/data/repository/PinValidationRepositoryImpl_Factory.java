/*
 * Builds PinValidationRepositoryImpl objects from a DataBase. get() asks the stored provider for a
 * DataBase and passes it to newInstance. The static create wraps a provider in a factory, and
 * newInstance builds the repository straight from a DataBase the caller already has.
 */
package com.valvovo.feature.pinvalidation.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinValidationRepositoryImpl_Factory implements Factory<PinValidationRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public PinValidationRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public PinValidationRepositoryImpl get() {
    // A new repository comes back on every call, and it shares a DataBase with earlier ones only
    // if the provider returns the same object.
    return newInstance(dataBaseProvider.get());
  }

  public static PinValidationRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider) {
    return new PinValidationRepositoryImpl_Factory(dataBaseProvider);
  }

  public static PinValidationRepositoryImpl newInstance(DataBase dataBase) {
    return new PinValidationRepositoryImpl(dataBase);
  }
}
