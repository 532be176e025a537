/*
 * Assembles an ItemCustomizeRepository from two dependencies, an Android Context and a DataBase.
 * Each comes from its own provider when get() runs, and both go to
 * HomeDiModule.INSTANCE.provideItemCustomizeRepository.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.ItemCustomizeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideItemCustomizeRepositoryFactory implements Factory<ItemCustomizeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideItemCustomizeRepositoryFactory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ItemCustomizeRepository get() {
    // Java evaluates arguments left to right, so on every call the Context provider is queried
    // before the DataBase provider.
    return provideItemCustomizeRepository(contextProvider.get(), dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideItemCustomizeRepositoryFactory create(
      Provider<Context> contextProvider, Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideItemCustomizeRepositoryFactory(contextProvider, dataBaseProvider);
  }

  public static ItemCustomizeRepository provideItemCustomizeRepository(Context context,
      DataBase db) {
    // Throws NullPointerException if the module returns null, so a null repository fails here and
    // not at its first use.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideItemCustomizeRepository(context, db));
  }
}
