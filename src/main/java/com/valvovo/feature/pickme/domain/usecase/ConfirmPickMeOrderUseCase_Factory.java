/*
 * Builds ConfirmPickMeOrderUseCase objects for Dagger: an instance keeps a provider of
 * PickMeRepository, and get() asks it for a repository and passes that to newInstance. The static
 * create wraps a provider in a factory, and newInstance builds the use case directly from a ready
 * repository.
 */
package com.valvovo.feature.pickme.domain.usecase;

import com.valvovo.feature.pickme.domain.repository.PickMeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPickMeOrderUseCase_Factory implements Factory<ConfirmPickMeOrderUseCase> {
  private final Provider<PickMeRepository> repositoryProvider;

  public ConfirmPickMeOrderUseCase_Factory(Provider<PickMeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmPickMeOrderUseCase get() {
    // Each call builds a new use case, so whether calls share one repository depends only on the
    // provider passed in.
    return newInstance(repositoryProvider.get());
  }

  public static ConfirmPickMeOrderUseCase_Factory create(
      Provider<PickMeRepository> repositoryProvider) {
    return new ConfirmPickMeOrderUseCase_Factory(repositoryProvider);
  }

  public static ConfirmPickMeOrderUseCase newInstance(PickMeRepository repository) {
    return new ConfirmPickMeOrderUseCase(repository);
  }
}
