/*
 * Provides UserStatusUseCase objects built on a SignInOnBoardingRepository from the injected
 * provider. create and the constructor only store that provider, so nothing is resolved until get
 * runs. get then asks the provider for a repository and builds a new use case each time, while
 * newInstance constructs one from a repository already at hand.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStatusUseCase_Factory implements Factory<UserStatusUseCase> {
  private final Provider<SignInOnBoardingRepository> signInOnboardingRepositoryProvider;

  public UserStatusUseCase_Factory(
      Provider<SignInOnBoardingRepository> signInOnboardingRepositoryProvider) {
    this.signInOnboardingRepositoryProvider = signInOnboardingRepositoryProvider;
  }

  @Override
  public UserStatusUseCase get() {
    return newInstance(signInOnboardingRepositoryProvider.get());
  }

  public static UserStatusUseCase_Factory create(
      Provider<SignInOnBoardingRepository> signInOnboardingRepositoryProvider) {
    return new UserStatusUseCase_Factory(signInOnboardingRepositoryProvider);
  }

  public static UserStatusUseCase newInstance(
      SignInOnBoardingRepository signInOnboardingRepository) {
    return new UserStatusUseCase(signInOnboardingRepository);
  }
}
