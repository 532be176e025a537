/*
 * Builds TokenRepositoryImpl instances for dependency injection from five providers: DataBase,
 * ProfileData, APIInterface, AuthDataSource and HeaderProvider. create only stores the providers,
 * so no dependency is resolved until get() runs. get() resolves all five in that order and hands
 * them to newInstance. newInstance calls the TokenRepositoryImpl constructor with the same
 * argument order.
 */
package com.valvovo.core.networking.authtoken;

import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.APIInterface;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<DataBase> dataBaseProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  /**
   * This field holds a Provider of HeaderProvider, not a HeaderProvider itself, even though its
   * name drops the usual Provider suffix.
   */
  private final Provider<HeaderProvider> headerProvider;

  public TokenRepositoryImpl_Factory(Provider<DataBase> dataBaseProvider,
      Provider<ProfileData> profileDataProvider, Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<HeaderProvider> headerProvider) {
    this.dataBaseProvider = dataBaseProvider;
    this.profileDataProvider = profileDataProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    // The factory keeps no instance, so every call constructs a fresh TokenRepositoryImpl and asks
    // each provider once more.
    return newInstance(dataBaseProvider.get(), profileDataProvider.get(), apiInterfaceProvider.get(), authDataSourceProvider.get(), headerProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(Provider<DataBase> dataBaseProvider,
      Provider<ProfileData> profileDataProvider, Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<HeaderProvider> headerProvider) {
    return new TokenRepositoryImpl_Factory(dataBaseProvider, profileDataProvider, apiInterfaceProvider, authDataSourceProvider, headerProvider);
  }

  /**
   * Usable without a factory when all five dependencies are already at hand; the parameter order
   * matches the order get() passes them.
   */
  public static TokenRepositoryImpl newInstance(DataBase dataBase, ProfileData profileData,
      APIInterface apiInterface, AuthDataSource authDataSource, HeaderProvider headerProvider) {
    return new TokenRepositoryImpl(dataBase, profileData, apiInterface, authDataSource, headerProvider);
  }
}
