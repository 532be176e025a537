/*
 * Creates CategoryFilterRepositoryImpl objects for Dagger from a DataBase provider. get resolves
 * the provider on every call and passes the result to newInstance, so each call builds a new
 * repository. Those repositories can still share one DataBase if the provider keeps returning the
 * same object.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFilterRepositoryImpl_Factory implements Factory<CategoryFilterRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public CategoryFilterRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public CategoryFilterRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  public static CategoryFilterRepositoryImpl_Factory create(
      Provider<DataBase> dataBaseProvider) {
    return new CategoryFilterRepositoryImpl_Factory(dataBaseProvider);
  }

  public static CategoryFilterRepositoryImpl newInstance(DataBase dataBase) {
    return new CategoryFilterRepositoryImpl(dataBase);
  }
}
