/*
 * Builds SaveBackOfficeTimeUseCase objects around an AppSettingsRepository, the same repository
 * type that GetBackOfficeTimeUseCase_Factory resolves. Whether both use cases share one repository
 * object depends on that binding.
 */
package com.valvovo.feature.backdate.domain.usecase;

import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveBackOfficeTimeUseCase_Factory implements Factory<SaveBackOfficeTimeUseCase> {
  private final Provider<AppSettingsRepository> repositoryProvider;

  public SaveBackOfficeTimeUseCase_Factory(
      Provider<AppSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveBackOfficeTimeUseCase get() {
    // Every call makes a new use case and looks up the repository again from its provider.
    return newInstance(repositoryProvider.get());
  }

  public static SaveBackOfficeTimeUseCase_Factory create(
      Provider<AppSettingsRepository> repositoryProvider) {
    return new SaveBackOfficeTimeUseCase_Factory(repositoryProvider);
  }

  public static SaveBackOfficeTimeUseCase newInstance(AppSettingsRepository repository) {
    return new SaveBackOfficeTimeUseCase(repository);
  }
}
