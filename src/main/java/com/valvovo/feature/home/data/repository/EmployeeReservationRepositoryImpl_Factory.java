/*
 * Creates EmployeeReservationRepositoryImpl objects for Dagger. The constructor stores a DataBase
 * provider. Each get call resolves that provider and constructs a new repository through
 * newInstance.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeReservationRepositoryImpl_Factory implements Factory<EmployeeReservationRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public EmployeeReservationRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public EmployeeReservationRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  public static EmployeeReservationRepositoryImpl_Factory create(
      Provider<DataBase> dataBaseProvider) {
    return new EmployeeReservationRepositoryImpl_Factory(dataBaseProvider);
  }

  /**
   * Builds the repository from a given DataBase, so a caller that already holds one needs no
   * provider.
   */
  public static EmployeeReservationRepositoryImpl newInstance(DataBase dataBase) {
    return new EmployeeReservationRepositoryImpl(dataBase);
  }
}
