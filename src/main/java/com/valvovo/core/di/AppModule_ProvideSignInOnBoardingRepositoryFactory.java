/*
 * Assembles the SignInOnBoardingRepository, the widest factory here, from nine dependencies: an
 * Android Context, profile data, MSG, the remote and local onboarding sources, the
 * shared-preference user source, auth storage, the token manager and the header provider. The
 * constructor stores one Provider per dependency. Every get call resolves all nine in order and
 * hands them to the static method, which forwards to AppModule.INSTANCE and throws if that returns
 * null. create builds a fresh factory each time it is called.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.norvenex.models.MSG;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.authtoken.AuthTokenManager;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource;
import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource;
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource;
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSignInOnBoardingRepositoryFactory implements Factory<SignInOnBoardingRepository> {
  /**
   * The Context provider is resolved per call like the others, so the repository receives whatever
   * Context the graph binds at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<MSG> msgDataProvider;

  private final Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider;

  private final Provider<OnboardingLocalDataSource> localDataSourceProvider;

  /**
   * This provider is typically supplied by a SharedPrefUserDataSource factory, so each get here
   * also resolves both of that factory's SharedPreferences.
   */
  private final Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<HeaderProvider> headerProvider;

  public AppModule_ProvideSignInOnBoardingRepositoryFactory(Provider<Context> contextProvider,
      Provider<ProfileData> profileDataProvider, Provider<MSG> msgDataProvider,
      Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HeaderProvider> headerProvider) {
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
  public SignInOnBoardingRepository get() {
    // All nine providers are resolved before the module runs. An exception from any one of them
    // aborts the build, and no repository is created.
    return provideSignInOnBoardingRepository(contextProvider.get(), profileDataProvider.get(), msgDataProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPrefUserDataSourceProvider.get(), authDataSourceProvider.get(), authTokenManagerProvider.get(), headerProvider.get());
  }

  public static AppModule_ProvideSignInOnBoardingRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ProfileData> profileDataProvider,
      Provider<MSG> msgDataProvider,
      Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HeaderProvider> headerProvider) {
    return new AppModule_ProvideSignInOnBoardingRepositoryFactory(contextProvider, profileDataProvider, msgDataProvider, remoteDataSourceProvider, localDataSourceProvider, sharedPrefUserDataSourceProvider, authDataSourceProvider, authTokenManagerProvider, headerProvider);
  }

  /**
   * The parameter list mirrors the module method one for one. Adding a dependency means changing
   * the fields, the constructor, create, get and this method together, or the arguments will
   * shift.
   */
  public static SignInOnBoardingRepository provideSignInOnBoardingRepository(Context context,
      ProfileData profileData, MSG msgData, OnBoardingRemoteDataSource remoteDataSource,
      OnboardingLocalDataSource localDataSource,
      SharedPrefUserDataSource sharedPrefUserDataSource, AuthDataSource authDataSource,
      AuthTokenManager authTokenManager, HeaderProvider headerProvider) {
    // Null from the module becomes a NullPointerException here, so the repository seen by
    // consumers is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSignInOnBoardingRepository(context, profileData, msgData, remoteDataSource, localDataSource, sharedPrefUserDataSource, authDataSource, authTokenManager, headerProvider));
  }
}
