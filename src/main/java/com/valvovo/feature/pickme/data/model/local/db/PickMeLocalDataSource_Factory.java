/*
 * Creates PickMeLocalDataSource objects for Dagger from a Context provider and a DataBase
 * provider. get resolves both on every call and passes them to newInstance, which invokes the
 * constructor. create wraps the constructor so callers can obtain a factory without using new.
 */
package com.valvovo.feature.pickme.data.model.local.db;

import android.content.Context;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickMeLocalDataSource_Factory implements Factory<PickMeLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public PickMeLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public PickMeLocalDataSource get() {
    // Context is resolved before DataBase, matching the order of the constructor's parameters.
    return newInstance(contextProvider.get(), dataBaseProvider.get());
  }

  public static PickMeLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    return new PickMeLocalDataSource_Factory(contextProvider, dataBaseProvider);
  }

  public static PickMeLocalDataSource newInstance(Context context, DataBase dataBase) {
    return new PickMeLocalDataSource(context, dataBase);
  }
}
