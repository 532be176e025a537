/*
 * Creates TimeReservationRepositoryImpl objects for Dagger. The DataBase provider kept at
 * construction is resolved on every get call, and newInstance wraps the result in a new
 * repository.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeReservationRepositoryImpl_Factory implements Factory<TimeReservationRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public TimeReservationRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public TimeReservationRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  public static TimeReservationRepositoryImpl_Factory create(
      Provider<DataBase> dataBaseProvider) {
    return new TimeReservationRepositoryImpl_Factory(dataBaseProvider);
  }

  /**
   * Static, so a repository can be created from an existing DataBase without going through a
   * provider.
   */
  public static TimeReservationRepositoryImpl newInstance(DataBase dataBase) {
    return new TimeReservationRepositoryImpl(dataBase);
  }
}
