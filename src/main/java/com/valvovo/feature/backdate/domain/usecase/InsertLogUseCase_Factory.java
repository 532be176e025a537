/*
 * Supplies InsertLogUseCase objects built from a LogRepository and a ProfileData. Both are
 * resolved from providers on each get() call and passed, repository first, to newInstance and from
 * there to the constructor.
 */
package com.valvovo.feature.backdate.domain.usecase;

import com.norvenex.util.ProfileData;
import com.valvovo.feature.backdate.domain.repository.LogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertLogUseCase_Factory implements Factory<InsertLogUseCase> {
  private final Provider<LogRepository> repositoryProvider;

  private final Provider<ProfileData> profileDataProvider;

  public InsertLogUseCase_Factory(Provider<LogRepository> repositoryProvider,
      Provider<ProfileData> profileDataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileDataProvider = profileDataProvider;
  }

  @Override
  public InsertLogUseCase get() {
    return newInstance(repositoryProvider.get(), profileDataProvider.get());
  }

  public static InsertLogUseCase_Factory create(Provider<LogRepository> repositoryProvider,
      Provider<ProfileData> profileDataProvider) {
    return new InsertLogUseCase_Factory(repositoryProvider, profileDataProvider);
  }

  /**
   * Skips the providers entirely. create() or the constructor is needed only when the dependencies
   * should be resolved later, through providers.
   */
  public static InsertLogUseCase newInstance(LogRepository repository, ProfileData profileData) {
    return new InsertLogUseCase(repository, profileData);
  }
}
