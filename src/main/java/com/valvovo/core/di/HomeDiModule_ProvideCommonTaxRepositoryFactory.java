/*
 * Builds a CommonTaxRepository by resolving the DataBase provider on each get and passing it to
 * HomeDiModule.INSTANCE. The static method throws if the module yields null.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.CommonTaxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideCommonTaxRepositoryFactory implements Factory<CommonTaxRepository> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideCommonTaxRepositoryFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public CommonTaxRepository get() {
    // Without a scope applied elsewhere in the graph, every get call produces a separate
    // repository instance.
    return provideCommonTaxRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideCommonTaxRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideCommonTaxRepositoryFactory(dataBaseProvider);
  }

  public static CommonTaxRepository provideCommonTaxRepository(DataBase dataBase) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideCommonTaxRepository(dataBase));
  }
}
