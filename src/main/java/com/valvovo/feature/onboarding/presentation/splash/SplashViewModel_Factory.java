/*
 * Builds SplashViewModel instances for Dagger from providers of three use cases and a
 * NetworkMonitor. The constructor or the static create() stores the providers without resolving
 * them. Each get() call then reads one value from every provider and builds a new view model
 * through newInstance(). newInstance() takes ready dependencies, so a caller can build the view
 * model without any providers.
 */
package com.valvovo.feature.onboarding.presentation.splash;

import com.valvovo.core.networking.NetworkMonitor;
import com.valvovo.feature.onboarding.domain.usecase.AuthorizationUseCase;
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;
import com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserStatusUseCase> userStatusUseCaseProvider;

  private final Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider;

  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public SplashViewModel_Factory(Provider<UserStatusUseCase> userStatusUseCaseProvider,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.userStatusUseCaseProvider = userStatusUseCaseProvider;
    this.versionUpdateUseCaseProvider = versionUpdateUseCaseProvider;
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public SplashViewModel get() {
    // Provider values are fetched in this order: user status, version update, authorization, then
    // network monitor. This order must line up with the parameters of newInstance() and the
    // SplashViewModel constructor.
    return newInstance(userStatusUseCaseProvider.get(), versionUpdateUseCaseProvider.get(), authorizationUseCaseProvider.get(), networkMonitorProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<UserStatusUseCase> userStatusUseCaseProvider,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    // This only wraps the four providers. Nothing is fetched until get() is called, and each get()
    // call fetches again.
    return new SplashViewModel_Factory(userStatusUseCaseProvider, versionUpdateUseCaseProvider, authorizationUseCaseProvider, networkMonitorProvider);
  }

  public static SplashViewModel newInstance(UserStatusUseCase userStatusUseCase,
      VersionUpdateUseCase versionUpdateUseCase, AuthorizationUseCase authorizationUseCase,
      NetworkMonitor networkMonitor) {
    return new SplashViewModel(userStatusUseCase, versionUpdateUseCase, authorizationUseCase, networkMonitor);
  }
}
