/*
 * Builds a GetBackOfficeTimeUseCase from an AppSettingsRepository obtained through a single
 * provider. get() resolves the repository on each call, and newInstance wraps it in a new use
 * case.
 */
package com.valvovo.feature.backdate.domain.usecase;

import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBackOfficeTimeUseCase_Factory implements Factory<GetBackOfficeTimeUseCase> {
  private final Provider<AppSettingsRepository> repositoryProvider;

  public GetBackOfficeTimeUseCase_Factory(
      Provider<AppSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBackOfficeTimeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBackOfficeTimeUseCase_Factory create(
      Provider<AppSettingsRepository> repositoryProvider) {
    return new GetBackOfficeTimeUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes the repository interface, so any AppSettingsRepository implementation can be passed in
   * directly.
   */
  public static GetBackOfficeTimeUseCase newInstance(AppSettingsRepository repository) {
    return new GetBackOfficeTimeUseCase(repository);
  }
}
