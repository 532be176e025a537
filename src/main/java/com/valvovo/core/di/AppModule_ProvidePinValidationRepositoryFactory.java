/*
 * Builds a PinValidationRepository from a DataBase. The factory stores a DataBase provider,
 * resolves it on each get, and hands the value to AppModule.INSTANCE through the static method,
 * which rejects null.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.pinvalidation.domain.repository.PinValidationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePinValidationRepositoryFactory implements Factory<PinValidationRepository> {
  private final Provider<DataBase> dbProvider;

  public AppModule_ProvidePinValidationRepositoryFactory(Provider<DataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PinValidationRepository get() {
    // The database is resolved again on every call rather than captured once in the constructor.
    return providePinValidationRepository(dbProvider.get());
  }

  public static AppModule_ProvidePinValidationRepositoryFactory create(Provider<DataBase> dbProvider) {
    return new AppModule_ProvidePinValidationRepositoryFactory(dbProvider);
  }

  public static PinValidationRepository providePinValidationRepository(DataBase db) {
    // A null from the module stops here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePinValidationRepository(db));
  }
}
