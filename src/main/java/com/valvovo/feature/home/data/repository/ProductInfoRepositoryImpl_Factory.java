/*
 * Creates ProductInfoRepositoryImpl for Dagger from a Context provider and a DataBase provider.
 * Both providers are stored at construction. Each get call resolves both, context first, then
 * builds a new repository through newInstance.
 */
package com.valvovo.feature.home.data.repository;

import android.content.Context;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductInfoRepositoryImpl_Factory implements Factory<ProductInfoRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public ProductInfoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ProductInfoRepositoryImpl get() {
    return newInstance(contextProvider.get(), dataBaseProvider.get());
  }

  public static ProductInfoRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    return new ProductInfoRepositoryImpl_Factory(contextProvider, dataBaseProvider);
  }

  /**
   * Parameter order must match the ProductInfoRepositoryImpl constructor: Context first, then
   * DataBase. Callers that already hold both values can build the repository here without
   * providers.
   */
  public static ProductInfoRepositoryImpl newInstance(Context context, DataBase dataBase) {
    return new ProductInfoRepositoryImpl(context, dataBase);
  }
}
