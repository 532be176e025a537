/*
 * Supplies SaveOrderRepositoryImpl to Dagger. get asks the stored DataBase provider for a value
 * and passes it to newInstance, so each call returns a new repository instance.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveOrderRepositoryImpl_Factory implements Factory<SaveOrderRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  public SaveOrderRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public SaveOrderRepositoryImpl get() {
    return newInstance(dataBaseProvider.get());
  }

  /**
   * Returns a new factory each time. The provider is only stored here and is resolved later in
   * get.
   */
  public static SaveOrderRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider) {
    return new SaveOrderRepositoryImpl_Factory(dataBaseProvider);
  }

  public static SaveOrderRepositoryImpl newInstance(DataBase dataBase) {
    return new SaveOrderRepositoryImpl(dataBase);
  }
}
