/*
 * Supplies VoucherRepositoryImpl to Dagger from a Context provider and a DataBase provider. Each
 * get call resolves both providers and passes the results to newInstance, so every call yields a
 * new repository. Whether the context and database are shared across calls depends on the
 * providers.
 */
package com.valvovo.feature.home.data.repository;

import android.content.Context;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRepositoryImpl_Factory implements Factory<VoucherRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public VoucherRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public VoucherRepositoryImpl get() {
    return newInstance(contextProvider.get(), dataBaseProvider.get());
  }

  public static VoucherRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    return new VoucherRepositoryImpl_Factory(contextProvider, dataBaseProvider);
  }

  /**
   * Argument order, Context then DataBase, must match the VoucherRepositoryImpl constructor.
   */
  public static VoucherRepositoryImpl newInstance(Context context, DataBase dataBase) {
    return new VoucherRepositoryImpl(context, dataBase);
  }
}
