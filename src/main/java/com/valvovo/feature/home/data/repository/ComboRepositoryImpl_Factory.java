/*
 * Supplies ComboRepositoryImpl to Dagger. The factory holds a DataBase provider, and every get
 * call fetches a DataBase from it and constructs a new repository through newInstance.
 */
package com.valvovo.feature.home.data.repository;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComboRepositoryImpl_Factory implements Factory<ComboRepositoryImpl> {
  private final Provider<DataBase> dbProvider;

  public ComboRepositoryImpl_Factory(Provider<DataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ComboRepositoryImpl get() {
    return newInstance(dbProvider.get());
  }

  public static ComboRepositoryImpl_Factory create(Provider<DataBase> dbProvider) {
    return new ComboRepositoryImpl_Factory(dbProvider);
  }

  /**
   * Usable without Dagger when a DataBase is already at hand.
   */
  public static ComboRepositoryImpl newInstance(DataBase db) {
    return new ComboRepositoryImpl(db);
  }
}
