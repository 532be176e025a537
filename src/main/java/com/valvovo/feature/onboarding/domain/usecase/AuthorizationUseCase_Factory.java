/*
 * Supplies AuthorizationUseCase instances to Dagger by taking an AuthTokenManager from its
 * provider and passing it to the use case constructor. create wraps the provider once, and get
 * builds a new use case on every call. newInstance serves callers that already hold the token
 * manager.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.core.networking.authtoken.AuthTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationUseCase_Factory implements Factory<AuthorizationUseCase> {
  private final Provider<AuthTokenManager> authTokenManagerProvider;

  public AuthorizationUseCase_Factory(Provider<AuthTokenManager> authTokenManagerProvider) {
    this.authTokenManagerProvider = authTokenManagerProvider;
  }

  @Override
  public AuthorizationUseCase get() {
    return newInstance(authTokenManagerProvider.get());
  }

  public static AuthorizationUseCase_Factory create(
      Provider<AuthTokenManager> authTokenManagerProvider) {
    return new AuthorizationUseCase_Factory(authTokenManagerProvider);
  }

  public static AuthorizationUseCase newInstance(AuthTokenManager authTokenManager) {
    return new AuthorizationUseCase(authTokenManager);
  }
}
