/*
 * Produces an EmployeeReservationRepository from a DataBase. Each get() asks the DataBase provider
 * for an instance, forwards it to HomeDiModule.INSTANCE.provideEmployeeReservationRepository, and
 * rejects a null result.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.EmployeeReservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideEmployeeReservationRepositoryFactory implements Factory<EmployeeReservationRepository> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideEmployeeReservationRepositoryFactory(
      Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public EmployeeReservationRepository get() {
    // Nothing is cached here, so every call queries the provider and invokes the module again;
    // whether callers share one repository depends on how the provider and the module are scoped.
    return provideEmployeeReservationRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideEmployeeReservationRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideEmployeeReservationRepositoryFactory(dataBaseProvider);
  }

  public static EmployeeReservationRepository provideEmployeeReservationRepository(DataBase db) {
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideEmployeeReservationRepository(db));
  }
}
