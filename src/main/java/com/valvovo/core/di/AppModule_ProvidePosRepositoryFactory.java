/*
 * Assembles a PosRepository from seven dependencies: profile data, the login object, remote and
 * local onboarding sources, auth storage, a token manager and a header provider. The constructor
 * stores a Provider for each. get resolves all of them in declaration order and passes them to the
 * static providePosRepository, which forwards to AppModule.INSTANCE and rejects a null result.
 * create returns a new factory on every call because its providers are caller-specific.
 */
package com.valvovo.core.di;

import com.norvenex.models.Login;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.authtoken.AuthTokenManager;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource;
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource;
import com.valvovo.feature.onboarding.domain.repository.PosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePosRepositoryFactory implements Factory<PosRepository> {
  /**
   * Login and ProfileData come from their own factories, which call their module methods again on
   * every get. Whether these values are shared across repositories therefore depends on how these
   * providers are wrapped in the graph.
   */
  private final Provider<ProfileData> profileDataProvider;

  private final Provider<Login> loginProvider;

  private final Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider;

  private final Provider<OnboardingLocalDataSource> localDataSourceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<HeaderProvider> headerProvider;

  public AppModule_ProvidePosRepositoryFactory(Provider<ProfileData> profileDataProvider,
      Provider<Login> loginProvider,
      Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HeaderProvider> headerProvider) {
    this.profileDataProvider = profileDataProvider;
    this.loginProvider = loginProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public PosRepository get() {
    // The arguments are resolved left to right, so any provider that fails throws before the
    // module method runs and before the later providers are touched.
    return providePosRepository(profileDataProvider.get(), loginProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), authDataSourceProvider.get(), authTokenManagerProvider.get(), headerProvider.get());
  }

  public static AppModule_ProvidePosRepositoryFactory create(
      Provider<ProfileData> profileDataProvider, Provider<Login> loginProvider,
      Provider<OnBoardingRemoteDataSource> remoteDataSourceProvider,
      Provider<OnboardingLocalDataSource> localDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HeaderProvider> headerProvider) {
    return new AppModule_ProvidePosRepositoryFactory(profileDataProvider, loginProvider, remoteDataSourceProvider, localDataSourceProvider, authDataSourceProvider, authTokenManagerProvider, headerProvider);
  }

  /**
   * The parameter order must match AppModule.providePosRepository exactly. Reordering here or in
   * the get call changes which object the module receives only when two parameters share a type,
   * and none do here.
   */
  public static PosRepository providePosRepository(ProfileData profileData, Login login,
      OnBoardingRemoteDataSource remoteDataSource,
      OnboardingLocalDataSource localDataSource, AuthDataSource authDataSource,
      AuthTokenManager authTokenManager, HeaderProvider headerProvider) {
    // Throws a NullPointerException if the module returns null, which keeps the non-null contract
    // for every PosRepository consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePosRepository(profileData, login, remoteDataSource, localDataSource, authDataSource, authTokenManager, headerProvider));
  }
}
