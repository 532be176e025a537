/*
 * Builds RegistrationViewModel instances for Dagger from three providers: two use cases and a
 * Context. The constructor or the static create() stores the providers without resolving them.
 * Each get() call then reads one value from every provider and passes them through newInstance()
 * to the view model's constructor. newInstance() also lets a caller that already holds the three
 * dependencies build the view model directly.
 */
package com.valvovo.feature.onboarding.presentation.registration;

import android.content.Context;

import com.valvovo.feature.onboarding.domain.usecase.RegisterUserUseCase;
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  private final Provider<UserStatusUseCase> userStatusUseCaseProvider;

  private final Provider<Context> contextProvider;

  public RegistrationViewModel_Factory(Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider,
      Provider<Context> contextProvider) {
    this.registerUserUseCaseProvider = registerUserUseCaseProvider;
    this.userStatusUseCaseProvider = userStatusUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Providers are read in constructor-argument order. Whether a call yields a new or a shared
    // object depends on each binding's scope, not on this factory.
    return newInstance(registerUserUseCaseProvider.get(), userStatusUseCaseProvider.get(), contextProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider, Provider<Context> contextProvider) {
    return new RegistrationViewModel_Factory(registerUserUseCaseProvider, userStatusUseCaseProvider, contextProvider);
  }

  public static RegistrationViewModel newInstance(RegisterUserUseCase registerUserUseCase,
      UserStatusUseCase userStatusUseCase, Context context) {
    return new RegistrationViewModel(registerUserUseCase, userStatusUseCase, context);
  }
}
