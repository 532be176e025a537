/*
 * Creates ReservationInfoRepositoryImpl objects for Dagger. The single stored DataBase provider is
 * resolved on each get call and handed to newInstance, so every call constructs a new repository.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationInfoRepositoryImpl_Factory implements Factory<ReservationInfoRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public ReservationInfoRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ReservationInfoRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  public static ReservationInfoRepositoryImpl_Factory create(
      Provider<DataBase> dataBaseProvider) {
    return new ReservationInfoRepositoryImpl_Factory(dataBaseProvider);
  }

  /**
   * Static, so a repository can be built from a DataBase the caller already has, with no provider.
   */
  public static ReservationInfoRepositoryImpl newInstance(DataBase dataBase) {
    return new ReservationInfoRepositoryImpl(dataBase);
  }
}
