/*
 * Supplies a ReservationInfoRepository by resolving a DataBase on each get() and delegating to
 * HomeDiModule.INSTANCE.provideReservationInfoRepository, with a null check on the result.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.ReservationInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideReservationInfoRepositoryFactory implements Factory<ReservationInfoRepository> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideReservationInfoRepositoryFactory(
      Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ReservationInfoRepository get() {
    // Each call repeats the whole chain. This factory holds no instance of its own, so any sharing
    // depends on the provider and the module.
    return provideReservationInfoRepository(dataBaseProvider.get());
  }

  /**
   * Only wraps the provider; the DataBase is not resolved until get() is called.
   */
  public static HomeDiModule_ProvideReservationInfoRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideReservationInfoRepositoryFactory(dataBaseProvider);
  }

  public static ReservationInfoRepository provideReservationInfoRepository(DataBase db) {
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideReservationInfoRepository(db));
  }
}
