/*
 * Creates RegisterUserUseCase objects from an Android Context and a SignInOnBoardingRepository,
 * each drawn from its own provider. create wraps the two providers, and get resolves them on every
 * call and builds a new use case. newInstance performs the constructor call for callers that
 * already hold both values.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import android.content.Context;

import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUserUseCase_Factory implements Factory<RegisterUserUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SignInOnBoardingRepository> repositoryProvider;

  public RegisterUserUseCase_Factory(Provider<Context> contextProvider,
      Provider<SignInOnBoardingRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUserUseCase get() {
    // The Context is resolved before the repository, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static RegisterUserUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SignInOnBoardingRepository> repositoryProvider) {
    return new RegisterUserUseCase_Factory(contextProvider, repositoryProvider);
  }

  public static RegisterUserUseCase newInstance(Context context,
      SignInOnBoardingRepository repository) {
    return new RegisterUserUseCase(context, repository);
  }
}
