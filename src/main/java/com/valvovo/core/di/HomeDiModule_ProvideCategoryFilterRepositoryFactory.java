/*
 * Builds a CategoryFilterRepository from a DataBase through HomeDiModule.INSTANCE rather than
 * AppModule. The database provider is resolved on every get, and a null result from the module is
 * rejected.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.CategoryFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideCategoryFilterRepositoryFactory implements Factory<CategoryFilterRepository> {
  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideCategoryFilterRepositoryFactory(
      Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public CategoryFilterRepository get() {
    // The DataBase is fetched fresh on each call, so its lifetime is governed by the binding
    // behind dataBaseProvider, not by this factory.
    return provideCategoryFilterRepository(dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideCategoryFilterRepositoryFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideCategoryFilterRepositoryFactory(dataBaseProvider);
  }

  public static CategoryFilterRepository provideCategoryFilterRepository(DataBase dataBase) {
    // Throws a NullPointerException if HomeDiModule returns null.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideCategoryFilterRepository(dataBase));
  }
}
