/*
 * Creates ItemCustomizeRepositoryImpl for Dagger from two providers, one for an Android Context
 * and one for a DataBase. Each get call resolves both providers and passes them to newInstance, so
 * every call yields a new repository.
 */
package com.valvovo.feature.home.data.repository;

import android.content.Context;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemCustomizeRepositoryImpl_Factory implements Factory<ItemCustomizeRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public ItemCustomizeRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ItemCustomizeRepositoryImpl get() {
    // The context is resolved before the database, and the two go to the constructor in that
    // order.
    return newInstance(contextProvider.get(), dataBaseProvider.get());
  }

  public static ItemCustomizeRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    return new ItemCustomizeRepositoryImpl_Factory(contextProvider, dataBaseProvider);
  }

  /**
   * Parameter order, Context then DataBase, must match the ItemCustomizeRepositoryImpl
   * constructor.
   */
  public static ItemCustomizeRepositoryImpl newInstance(Context context, DataBase dataBase) {
    return new ItemCustomizeRepositoryImpl(context, dataBase);
  }
}
