/*
 * Builds PickMeOrderStatusUseCase objects for Dagger: an instance keeps a provider of
 * PickMeRepository, and get() asks it for a repository and passes that to newInstance. The static
 * create wraps a provider in a factory, and newInstance skips providers and builds the use case
 * from a given repository.
 */
package com.valvovo.feature.pickme.domain.usecase;

import com.valvovo.feature.pickme.domain.repository.PickMeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickMeOrderStatusUseCase_Factory implements Factory<PickMeOrderStatusUseCase> {
  private final Provider<PickMeRepository> repositoryProvider;

  public PickMeOrderStatusUseCase_Factory(Provider<PickMeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PickMeOrderStatusUseCase get() {
    // Each call builds a new use case, and it may share a repository with earlier ones only if the
    // provider returns the same object.
    return newInstance(repositoryProvider.get());
  }

  public static PickMeOrderStatusUseCase_Factory create(
      Provider<PickMeRepository> repositoryProvider) {
    return new PickMeOrderStatusUseCase_Factory(repositoryProvider);
  }

  public static PickMeOrderStatusUseCase newInstance(PickMeRepository repository) {
    return new PickMeOrderStatusUseCase(repository);
  }
}
