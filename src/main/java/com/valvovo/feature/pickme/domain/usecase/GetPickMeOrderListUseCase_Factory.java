/*
 * Builds GetPickMeOrderListUseCase objects for Dagger: an instance keeps a provider of
 * PickMeRepository, and get() asks it for a repository and passes that to newInstance. The static
 * create wraps a provider in a factory, and newInstance builds the use case from a repository the
 * caller already holds.
 */
package com.valvovo.feature.pickme.domain.usecase;

import com.valvovo.feature.pickme.domain.repository.PickMeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPickMeOrderListUseCase_Factory implements Factory<GetPickMeOrderListUseCase> {
  private final Provider<PickMeRepository> repositoryProvider;

  public GetPickMeOrderListUseCase_Factory(Provider<PickMeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPickMeOrderListUseCase get() {
    // The provider is asked again on every call, so each result gets whatever repository the
    // provider hands out at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetPickMeOrderListUseCase_Factory create(
      Provider<PickMeRepository> repositoryProvider) {
    return new GetPickMeOrderListUseCase_Factory(repositoryProvider);
  }

  public static GetPickMeOrderListUseCase newInstance(PickMeRepository repository) {
    return new GetPickMeOrderListUseCase(repository);
  }
}
