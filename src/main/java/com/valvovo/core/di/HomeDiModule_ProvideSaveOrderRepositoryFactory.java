/*
 * Builds a SaveOrderRepository by taking a DataBase from its provider and handing it to
 * HomeDiModule.INSTANCE.provideSaveOrderRepository; get() and the static method share that one
 * path.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.SaveOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideSaveOrderRepositoryFactory implements Factory<SaveOrderRepository> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideSaveOrderRepositoryFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public SaveOrderRepository get() {
    return provideSaveOrderRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideSaveOrderRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideSaveOrderRepositoryFactory(dataBaseProvider);
  }

  public static SaveOrderRepository provideSaveOrderRepository(DataBase dataBase) {
    // Rejects a null module result with NullPointerException, so callers can rely on getting a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideSaveOrderRepository(dataBase));
  }
}
