/*
 * Builds VersionUpdateUseCase objects from three injected providers: a SignInOnBoardingRepository,
 * an AuthTokenManager and a Constants object. create and the constructor only keep the providers,
 * so no dependency is resolved until get is called. get then resolves all three and passes them
 * through newInstance to the use case constructor, producing a new use case on each call.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.core.networking.authtoken.AuthTokenManager;
import com.valvovo.feature.onboarding.data.constants.Constants;
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionUpdateUseCase_Factory implements Factory<VersionUpdateUseCase> {
  private final Provider<SignInOnBoardingRepository> signInOnboardingRepositoryProvider;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<Constants> constantsProvider;

  public VersionUpdateUseCase_Factory(
      Provider<SignInOnBoardingRepository> signInOnboardingRepositoryProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<Constants> constantsProvider) {
    this.signInOnboardingRepositoryProvider = signInOnboardingRepositoryProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public VersionUpdateUseCase get() {
    // The providers are asked in the order repository, token manager, constants, because Java
    // evaluates arguments left to right. If one throws, the later ones are not queried and no use
    // case is built.
    return newInstance(signInOnboardingRepositoryProvider.get(), authTokenManagerProvider.get(), constantsProvider.get());
  }

  public static VersionUpdateUseCase_Factory create(
      Provider<SignInOnBoardingRepository> signInOnboardingRepositoryProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<Constants> constantsProvider) {
    return new VersionUpdateUseCase_Factory(signInOnboardingRepositoryProvider, authTokenManagerProvider, constantsProvider);
  }

  public static VersionUpdateUseCase newInstance(
      SignInOnBoardingRepository signInOnboardingRepository, AuthTokenManager authTokenManager,
      Constants constants) {
    return new VersionUpdateUseCase(signInOnboardingRepository, authTokenManager, constants);
  }
}
