/*
 * Dagger factory for APIFeaturesRepositoryImpl. It collects a DataBase, an APIInterface and an
 * AuthDataSource from three providers and passes them to
 * AppModule.INSTANCE.provideAPIFeaturesRepositoryImpl. create and the constructor take the
 * providers in that same order. The static method checks the module's result for null before
 * returning it.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.APIInterface;
import com.valvovo.feature.apiFeaturesControll.data.repository.APIFeaturesRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAPIFeaturesRepositoryImplFactory implements Factory<APIFeaturesRepositoryImpl> {
  /**
   * Together with the two providers below, this is held for the life of the factory and read again
   * on each get.
   */
  private final Provider<DataBase> dataBaseProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  public AppModule_ProvideAPIFeaturesRepositoryImplFactory(Provider<DataBase> dataBaseProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    this.dataBaseProvider = dataBaseProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public APIFeaturesRepositoryImpl get() {
    // The providers are called left to right in parameter order: database first, then the API
    // interface, then the auth data source.
    return provideAPIFeaturesRepositoryImpl(dataBaseProvider.get(), apiInterfaceProvider.get(), authDataSourceProvider.get());
  }

  public static AppModule_ProvideAPIFeaturesRepositoryImplFactory create(
      Provider<DataBase> dataBaseProvider, Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    return new AppModule_ProvideAPIFeaturesRepositoryImplFactory(dataBaseProvider, apiInterfaceProvider, authDataSourceProvider);
  }

  public static APIFeaturesRepositoryImpl provideAPIFeaturesRepositoryImpl(DataBase dataBase,
      APIInterface apiInterface, AuthDataSource authDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAPIFeaturesRepositoryImpl(dataBase, apiInterface, authDataSource));
  }
}
