/*
 * Supplies SignInUseCase instances, each wrapping a SignInOnBoardingRepository obtained from the
 * injected provider. The factory holds only that provider and keeps no use case itself. get
 * resolves the repository and constructs a new SignInUseCase on every call, and newInstance offers
 * the same construction to callers that bypass the provider.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  private final Provider<SignInOnBoardingRepository> signInOnBoardingRepositoryProvider;

  public SignInUseCase_Factory(
      Provider<SignInOnBoardingRepository> signInOnBoardingRepositoryProvider) {
    this.signInOnBoardingRepositoryProvider = signInOnBoardingRepositoryProvider;
  }

  @Override
  public SignInUseCase get() {
    return newInstance(signInOnBoardingRepositoryProvider.get());
  }

  public static SignInUseCase_Factory create(
      Provider<SignInOnBoardingRepository> signInOnBoardingRepositoryProvider) {
    return new SignInUseCase_Factory(signInOnBoardingRepositoryProvider);
  }

  public static SignInUseCase newInstance(SignInOnBoardingRepository signInOnBoardingRepository) {
    return new SignInUseCase(signInOnBoardingRepository);
  }
}
