/*
 * Supplies PosRepositoryImpl objects to the dependency graph from seven collaborator providers:
 * profile and login data, remote and local onboarding sources, stored auth data, the auth token
 * manager and request headers. create stores the providers, and get pulls one value from each in a
 * fixed order and passes them to newInstance, which calls the constructor. Only the providers are
 * kept, so whether repeated get calls share collaborators depends on how each provider is scoped.
 */
package com.valvovo.feature.onboarding.data.repository;

import com.norvenex.models.Login;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.authtoken.AuthTokenManager;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource;
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosRepositoryImpl_Factory implements Factory<PosRepositoryImpl> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get runs.
   */
  private final Provider<ProfileData> profileDataProvider;

  private final Provider<Login> loginProvider;

  private final Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider;

  private final Provider<OnboardingLocalDataSource> localDataSourceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<HeaderProvider> headerProvider;

  /**
   * Each argument is stored as given with no null check, so a null provider fails only later, with
   * a NullPointerException when get calls it.
   */
  public PosRepositoryImpl_Factory(Provider<ProfileData> profileDataProvider,
      Provider<Login> loginProvider, Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider, Provider<HeaderProvider> headerProvider) {
    this.profileDataProvider = profileDataProvider;
    this.loginProvider = loginProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public PosRepositoryImpl get() {
    // Calls every provider once per get, left to right in constructor argument order, so each
    // repository built costs seven provider calls.
    return newInstance(profileDataProvider.get(), loginProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), authDataSourceProvider.get(), authTokenManagerProvider.get(), headerProvider.get());
  }

  public static PosRepositoryImpl_Factory create(Provider<ProfileData> profileDataProvider,
      Provider<Login> loginProvider, Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider, Provider<HeaderProvider> headerProvider) {
    return new PosRepositoryImpl_Factory(profileDataProvider, loginProvider, remoteDataSourceProvider, localDataSourceProvider, authDataSourceProvider, authTokenManagerProvider, headerProvider);
  }

  /**
   * Builds the repository directly from values the caller already holds, bypassing the providers.
   */
  public static PosRepositoryImpl newInstance(ProfileData profileData, Login login,
      OnBoardingRemoteDataSource remoteDataSource, OnboardingLocalDataSource localDataSource,
      AuthDataSource authDataSource, AuthTokenManager authTokenManager,
      HeaderProvider headerProvider) {
    return new PosRepositoryImpl(profileData, login, remoteDataSource, localDataSource, authDataSource, authTokenManager, headerProvider);
  }
}
