/*
 * Dagger factory for APIRequestManager. It gathers an APIInterface, an APIMainControllerKT and an
 * AuthTokenManager from three providers and passes them to
 * AppModule.INSTANCE.provideApiRequestManager. The constructor and create both take the providers
 * in that order. The static method rejects a null result from the module.
 */
package com.valvovo.core.di;

import com.valvovo.core.networking.APIInterface;
import com.valvovo.core.networking.APIMainControllerKT;
import com.valvovo.core.networking.APIRequestManager;
import com.valvovo.core.networking.authtoken.AuthTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiRequestManagerFactory implements Factory<APIRequestManager> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<APIMainControllerKT> apiMainControllerProvider;

  /**
   * Supplies the AuthTokenManager that becomes the third argument, named tokenRepository in the
   * static method.
   */
  private final Provider<AuthTokenManager> tokenRepositoryProvider;

  public AppModule_ProvideApiRequestManagerFactory(Provider<APIInterface> apiInterfaceProvider,
      Provider<APIMainControllerKT> apiMainControllerProvider,
      Provider<AuthTokenManager> tokenRepositoryProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiMainControllerProvider = apiMainControllerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public APIRequestManager get() {
    // All three providers are queried on every get, in argument order, before the module method
    // runs.
    return provideApiRequestManager(apiInterfaceProvider.get(), apiMainControllerProvider.get(), tokenRepositoryProvider.get());
  }

  public static AppModule_ProvideApiRequestManagerFactory create(
      Provider<APIInterface> apiInterfaceProvider,
      Provider<APIMainControllerKT> apiMainControllerProvider,
      Provider<AuthTokenManager> tokenRepositoryProvider) {
    return new AppModule_ProvideApiRequestManagerFactory(apiInterfaceProvider, apiMainControllerProvider, tokenRepositoryProvider);
  }

  public static APIRequestManager provideApiRequestManager(APIInterface apiInterface,
      APIMainControllerKT apiMainController, AuthTokenManager tokenRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // manager is never injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiRequestManager(apiInterface, apiMainController, tokenRepository));
  }
}
