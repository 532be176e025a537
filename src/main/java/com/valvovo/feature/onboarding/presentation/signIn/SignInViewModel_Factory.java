/*
 * Dagger factory for SignInViewModel, whose only dependency is a SignInUseCase. Each get() call
 * reads the provider once and builds a new view model through newInstance(). create() just wraps
 * the provider it is given.
 */
package com.valvovo.feature.onboarding.presentation.signIn;

import com.valvovo.feature.onboarding.domain.usecase.SignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<SignInUseCase> signInUseCaseProvider;

  public SignInViewModel_Factory(Provider<SignInUseCase> signInUseCaseProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(signInUseCaseProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<SignInUseCase> signInUseCaseProvider) {
    return new SignInViewModel_Factory(signInUseCaseProvider);
  }

  public static SignInViewModel newInstance(SignInUseCase signInUseCase) {
    return new SignInViewModel(signInUseCase);
  }
}
