/*
 * Supplies SignInOnBoardingRepositoryImpl objects from nine providers: an Android Context, profile
 * data, an MSG value, remote and local onboarding sources, a shared-preference user source, stored
 * auth data, the auth token manager and request headers. create stores the providers, and get asks
 * each one for a value and passes all nine to newInstance, which calls the constructor. Only the
 * providers are held, so each get yields a new repository whose collaborators are shared or fresh
 * according to each provider's own scoping.
 */
package com.valvovo.feature.onboarding.data.repository;

import android.content.Context;

import com.norvenex.models.MSG;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.authtoken.AuthTokenManager;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource;
import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource;
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInOnBoardingRepositoryImpl_Factory implements Factory<SignInOnBoardingRepositoryImpl> {
  /**
   * The Context comes from the graph like any other dependency, so which Context is used is
   * decided by the component's binding, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<MSG> msgDataProvider;

  private final Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider;

  private final Provider<OnboardingLocalDataSource> localDataSourceProvider;

  private final Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<HeaderProvider> headerProvider;

  /**
   * Fields are assigned in parameter order with no null check, and a null provider surfaces as a
   * NullPointerException only when get runs.
   */
  public SignInOnBoardingRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ProfileData> profileDataProvider, Provider<MSG> msgDataProvider,
      Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider, Provider<HeaderProvider> headerProvider) {
    this.contextProvider = contextProvider;
    this.profileDataProvider = profileDataProvider;
    this.msgDataProvider = msgDataProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPrefUserDataSourceProvider = sharedPrefUserDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public SignInOnBoardingRepositoryImpl get() {
    // Makes nine provider calls, one per constructor argument, in the constructor's left-to-right
    // order. A provider that throws stops construction before any repository object exists.
    return newInstance(contextProvider.get(), profileDataProvider.get(), msgDataProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPrefUserDataSourceProvider.get(), authDataSourceProvider.get(), authTokenManagerProvider.get(), headerProvider.get());
  }

  public static SignInOnBoardingRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ProfileData> profileDataProvider, Provider<MSG> msgDataProvider,
      Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HeaderProvider> headerProvider) {
    return new SignInOnBoardingRepositoryImpl_Factory(contextProvider, profileDataProvider, msgDataProvider, remoteDataSourceProvider, localDataSourceProvider, sharedPrefUserDataSourceProvider, authDataSourceProvider, authTokenManagerProvider, headerProvider);
  }

  /**
   * Lets callers that already hold every dependency build the repository without providers, and
   * the argument order must match the constructor's.
   */
  public static SignInOnBoardingRepositoryImpl newInstance(Context context,
      ProfileData profileData, MSG msgData, OnBoardingRemoteDataSource remoteDataSource,
      OnboardingLocalDataSource localDataSource,
      SharedPrefUserDataSource sharedPrefUserDataSource, AuthDataSource authDataSource,
      AuthTokenManager authTokenManager, HeaderProvider headerProvider) {
    // The Context is passed straight through, so the repository holds whatever Context the graph
    // supplied, with that object's lifetime.
    return new SignInOnBoardingRepositoryImpl(context, profileData, msgData, remoteDataSource, localDataSource, sharedPrefUserDataSource, authDataSource, authTokenManager, headerProvider);
  }
}
