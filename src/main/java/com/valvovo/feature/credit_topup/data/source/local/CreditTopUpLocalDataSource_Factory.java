/*
 * Creates CreditTopUpLocalDataSource for Dagger from a Context provider and a DataBase provider.
 * get pulls one value from each provider on every call and passes them to newInstance, which
 * invokes the constructor with the context first and the database second.
 */
package com.valvovo.feature.credit_topup.data.source.local;

import android.content.Context;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditTopUpLocalDataSource_Factory implements Factory<CreditTopUpLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public CreditTopUpLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public CreditTopUpLocalDataSource get() {
    return newInstance(contextProvider.get(), dataBaseProvider.get());
  }

  public static CreditTopUpLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    return new CreditTopUpLocalDataSource_Factory(contextProvider, dataBaseProvider);
  }

  /**
   * This is a direct construction path for callers that already hold both dependencies; no
   * providers are consulted.
   */
  public static CreditTopUpLocalDataSource newInstance(Context context, DataBase dataBase) {
    return new CreditTopUpLocalDataSource(context, dataBase);
  }
}
