/*
 * Builds VersionUpdateViewModel instances for Dagger. get pulls a value from each of the two
 * use-case providers and hands them to newInstance, which calls the constructor. create is a
 * static wrapper around the constructor.
 */
package com.valvovo.feature.onboarding.presentation.versionupdate;

import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;
import com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionUpdateViewModel_Factory implements Factory<VersionUpdateViewModel> {
  private final Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider;

  private final Provider<UserStatusUseCase> userStatusUseCaseProvider;

  public VersionUpdateViewModel_Factory(
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider) {
    this.versionUpdateUseCaseProvider = versionUpdateUseCaseProvider;
    this.userStatusUseCaseProvider = userStatusUseCaseProvider;
  }

  @Override
  public VersionUpdateViewModel get() {
    // The providers are read on every get, so whether the use cases are shared between view models
    // depends on how their bindings are scoped, not on this factory.
    return newInstance(versionUpdateUseCaseProvider.get(), userStatusUseCaseProvider.get());
  }

  public static VersionUpdateViewModel_Factory create(
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider) {
    return new VersionUpdateViewModel_Factory(versionUpdateUseCaseProvider, userStatusUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, so callers can build the view model without providers,
   * in the constructor's argument order.
   */
  public static VersionUpdateViewModel newInstance(VersionUpdateUseCase versionUpdateUseCase,
      UserStatusUseCase userStatusUseCase) {
    return new VersionUpdateViewModel(versionUpdateUseCase, userStatusUseCase);
  }
}
