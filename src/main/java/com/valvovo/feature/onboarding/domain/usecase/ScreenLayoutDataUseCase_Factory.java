/*
 * Builds ScreenLayoutDataUseCase objects for Dagger around a SignInOnBoardingRepository. create
 * stores the repository provider, and each get call asks that provider for a repository and
 * constructs a new use case. newInstance performs the same construction directly when the caller
 * already has the repository.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenLayoutDataUseCase_Factory implements Factory<ScreenLayoutDataUseCase> {
  private final Provider<SignInOnBoardingRepository> repositoryProvider;

  public ScreenLayoutDataUseCase_Factory(
      Provider<SignInOnBoardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScreenLayoutDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScreenLayoutDataUseCase_Factory create(
      Provider<SignInOnBoardingRepository> repositoryProvider) {
    return new ScreenLayoutDataUseCase_Factory(repositoryProvider);
  }

  public static ScreenLayoutDataUseCase newInstance(SignInOnBoardingRepository repository) {
    return new ScreenLayoutDataUseCase(repository);
  }
}
