/*
 * Assembles PosUseCase objects from two injected providers, one for SignInOnBoardingRepository and
 * one for PosRepository. create keeps both providers, and get asks each for an instance and hands
 * them to newInstance. newInstance calls the constructor with the sign-in repository first and the
 * POS repository second.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.feature.onboarding.domain.repository.PosRepository;
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosUseCase_Factory implements Factory<PosUseCase> {
  private final Provider<SignInOnBoardingRepository> signInOnBoardingRepositoryProvider;

  private final Provider<PosRepository> posRepositoryProvider;

  public PosUseCase_Factory(
      Provider<SignInOnBoardingRepository> signInOnBoardingRepositoryProvider,
      Provider<PosRepository> posRepositoryProvider) {
    this.signInOnBoardingRepositoryProvider = signInOnBoardingRepositoryProvider;
    this.posRepositoryProvider = posRepositoryProvider;
  }

  @Override
  public PosUseCase get() {
    // Each call queries both providers, the sign-in repository first because Java evaluates
    // arguments left to right, and yields a new PosUseCase rather than reusing an earlier one.
    return newInstance(signInOnBoardingRepositoryProvider.get(), posRepositoryProvider.get());
  }

  public static PosUseCase_Factory create(
      Provider<SignInOnBoardingRepository> signInOnBoardingRepositoryProvider,
      Provider<PosRepository> posRepositoryProvider) {
    return new PosUseCase_Factory(signInOnBoardingRepositoryProvider, posRepositoryProvider);
  }

  public static PosUseCase newInstance(SignInOnBoardingRepository signInOnBoardingRepository,
      PosRepository posRepository) {
    return new PosUseCase(signInOnBoardingRepository, posRepository);
  }
}
