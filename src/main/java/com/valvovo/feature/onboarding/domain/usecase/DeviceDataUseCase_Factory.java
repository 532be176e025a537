/*
 * Produces DeviceDataUseCase objects around a SignInOnBoardingRepository obtained from an injected
 * provider. create stores the provider, and get asks it for a repository on every call and
 * constructs a fresh use case. newInstance does only the construction, for callers that already
 * have the repository.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDataUseCase_Factory implements Factory<DeviceDataUseCase> {
  private final Provider<SignInOnBoardingRepository> repositoryProvider;

  public DeviceDataUseCase_Factory(Provider<SignInOnBoardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeviceDataUseCase_Factory create(
      Provider<SignInOnBoardingRepository> repositoryProvider) {
    return new DeviceDataUseCase_Factory(repositoryProvider);
  }

  public static DeviceDataUseCase newInstance(SignInOnBoardingRepository repository) {
    return new DeviceDataUseCase(repository);
  }
}
