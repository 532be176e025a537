/*
 * Produces a ComboRepository. Each get() fetches a DataBase from dbProvider and passes it to
 * HomeDiModule.INSTANCE.provideRepository, whose return type here is ComboRepository.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.ComboRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideRepositoryFactory implements Factory<ComboRepository> {
  private final Provider<DataBase> dbProvider;

  public HomeDiModule_ProvideRepositoryFactory(Provider<DataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ComboRepository get() {
    return provideRepository(dbProvider.get());
  }

  public static HomeDiModule_ProvideRepositoryFactory create(Provider<DataBase> dbProvider) {
    return new HomeDiModule_ProvideRepositoryFactory(dbProvider);
  }

  public static ComboRepository provideRepository(DataBase db) {
    // Static entry point for callers that already hold a DataBase; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideRepository(db));
  }
}
