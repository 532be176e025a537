/*
 * Provides a TimeReservationRepository by fetching a DataBase from its provider each time get()
 * runs and forwarding it to HomeDiModule.INSTANCE.provideTimeReservationRepository.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.TimeReservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideTimeReservationRepositoryFactory implements Factory<TimeReservationRepository> {
  /**
   * Kept as a Provider rather than a DataBase, so resolution waits until get() and is repeated on
   * every call.
   */
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideTimeReservationRepositoryFactory(
      Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public TimeReservationRepository get() {
    return provideTimeReservationRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideTimeReservationRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideTimeReservationRepositoryFactory(dataBaseProvider);
  }

  public static TimeReservationRepository provideTimeReservationRepository(DataBase db) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideTimeReservationRepository(db));
  }
}
