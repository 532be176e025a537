/*
 * Supplies OnboardingSlidersDataUseCase instances, each built around a SignInOnBoardingRepository
 * taken from the provider passed to create or to the constructor. Each get call queries the
 * provider again and returns a new use case. Whether the repository is shared across those use
 * cases is decided by the provider's scope, not by this code, and newInstance skips the provider
 * entirely.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSlidersDataUseCase_Factory implements Factory<OnboardingSlidersDataUseCase> {
  private final Provider<SignInOnBoardingRepository> repositoryProvider;

  public OnboardingSlidersDataUseCase_Factory(
      Provider<SignInOnBoardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnboardingSlidersDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OnboardingSlidersDataUseCase_Factory create(
      Provider<SignInOnBoardingRepository> repositoryProvider) {
    return new OnboardingSlidersDataUseCase_Factory(repositoryProvider);
  }

  public static OnboardingSlidersDataUseCase newInstance(SignInOnBoardingRepository repository) {
    return new OnboardingSlidersDataUseCase(repository);
  }
}
