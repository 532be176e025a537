/*
 * Supplies APIFeaturesRepositoryImpl objects to Dagger. It resolves a DataBase, an APIInterface
 * and an AuthDataSource from their providers and passes them, in that order, to the repository
 * constructor. get() delegates to newInstance, and create() is a static alternative to the
 * constructor. The factory keeps only the three providers, so each get() yields a new repository.
 */
package com.valvovo.feature.apiFeaturesControll.data.repository;

import com.norvenex.util.DataBase;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.APIInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIFeaturesRepositoryImpl_Factory implements Factory<APIFeaturesRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  public APIFeaturesRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    this.dataBaseProvider = dataBaseProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public APIFeaturesRepositoryImpl get() {
    // Each provider is asked once per call, left to right, matching the order of the constructor's
    // parameters.
    return newInstance(dataBaseProvider.get(), apiInterfaceProvider.get(), authDataSourceProvider.get());
  }

  public static APIFeaturesRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    return new APIFeaturesRepositoryImpl_Factory(dataBaseProvider, apiInterfaceProvider, authDataSourceProvider);
  }

  public static APIFeaturesRepositoryImpl newInstance(DataBase dataBase, APIInterface apiInterface,
      AuthDataSource authDataSource) {
    return new APIFeaturesRepositoryImpl(dataBase, apiInterface, authDataSource);
  }
}
