/*
 * Builds WelcomeViewModel instances for Dagger from four providers: the device data, version
 * update and user status use cases, and a network monitor. get reads each provider once per call,
 * in constructor order, and passes the results to newInstance. create is a static wrapper around
 * the constructor, so Dagger can hold a single factory and call get whenever a view model is
 * needed.
 */
package com.valvovo.feature.onboarding.presentation.welcome;

import com.valvovo.core.networking.NetworkMonitor;
import com.valvovo.feature.onboarding.domain.usecase.DeviceDataUseCase;
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;
import com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<DeviceDataUseCase> deviceDataUseCaseProvider;

  private final Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider;

  private final Provider<UserStatusUseCase> userStatusUseCaseProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public WelcomeViewModel_Factory(Provider<DeviceDataUseCase> deviceDataUseCaseProvider,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.deviceDataUseCaseProvider = deviceDataUseCaseProvider;
    this.versionUpdateUseCaseProvider = versionUpdateUseCaseProvider;
    this.userStatusUseCaseProvider = userStatusUseCaseProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Each get call resolves all four dependencies again. If a provider throws, creation stops
    // before the constructor runs.
    return newInstance(deviceDataUseCaseProvider.get(), versionUpdateUseCaseProvider.get(), userStatusUseCaseProvider.get(), networkMonitorProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<DeviceDataUseCase> deviceDataUseCaseProvider,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new WelcomeViewModel_Factory(deviceDataUseCaseProvider, versionUpdateUseCaseProvider, userStatusUseCaseProvider, networkMonitorProvider);
  }

  /**
   * Lets callers that already hold the four values build the view model directly, without going
   * through providers.
   */
  public static WelcomeViewModel newInstance(DeviceDataUseCase deviceDataUseCase,
      VersionUpdateUseCase versionUpdateUseCase, UserStatusUseCase userStatusUseCase,
      NetworkMonitor networkMonitor) {
    return new WelcomeViewModel(deviceDataUseCase, versionUpdateUseCase, userStatusUseCase, networkMonitor);
  }
}
