/*
 * Dagger factory for AuthTokenManager. It draws five dependencies (DataBase, ProfileData,
 * APIInterface, AuthDataSource, HeaderProvider) from providers and passes them to
 * AppModule.INSTANCE.provideAuthTokenManager. The constructor, create and the static method all
 * list them in that same order, and swapping two same-typed positions would not be caught at
 * compile time only if their types matched. The static method rejects a null result.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.APIInterface;
import com.valvovo.core.networking.authtoken.AuthTokenManager;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthTokenManagerFactory implements Factory<AuthTokenManager> {
  private final Provider<DataBase> dataBaseProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  /**
   * Named headerProvider; it supplies the HeaderProvider passed as the fifth argument.
   */
  private final Provider<HeaderProvider> headerProvider;

  public AppModule_ProvideAuthTokenManagerFactory(Provider<DataBase> dataBaseProvider,
      Provider<ProfileData> profileDataProvider, Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<HeaderProvider> headerProvider) {
    this.dataBaseProvider = dataBaseProvider;
    this.profileDataProvider = profileDataProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public AuthTokenManager get() {
    // All five providers are called on every get, left to right in parameter order, before the
    // module method runs.
    return provideAuthTokenManager(dataBaseProvider.get(), profileDataProvider.get(), apiInterfaceProvider.get(), authDataSourceProvider.get(), headerProvider.get());
  }

  public static AppModule_ProvideAuthTokenManagerFactory create(
      Provider<DataBase> dataBaseProvider, Provider<ProfileData> profileDataProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<HeaderProvider> headerProvider) {
    return new AppModule_ProvideAuthTokenManagerFactory(dataBaseProvider, profileDataProvider, apiInterfaceProvider, authDataSourceProvider, headerProvider);
  }

  public static AuthTokenManager provideAuthTokenManager(DataBase dataBase,
      ProfileData profileData, APIInterface apiInterface, AuthDataSource authDataSource,
      HeaderProvider headerProvider) {
    // A null AuthTokenManager from the module raises a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthTokenManager(dataBase, profileData, apiInterface, authDataSource, headerProvider));
  }
}
