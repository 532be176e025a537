/*
 * Dagger factory that builds an APIFeaturesControlUseCase around whichever APIFeaturesRepository
 * implementation its single provider is bound to.
 */
package com.valvovo.feature.apiFeaturesControll.domain.usecase;

import com.valvovo.feature.apiFeaturesControll.domain.repository.APIFeaturesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIFeaturesControlUseCase_Factory implements Factory<APIFeaturesControlUseCase> {
  private final Provider<APIFeaturesRepository> repositoryProvider;

  public APIFeaturesControlUseCase_Factory(
      Provider<APIFeaturesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public APIFeaturesControlUseCase get() {
    // The repository is looked up on every get(), so each call creates a new use case. The
    // repository's own lifetime follows its binding.
    return newInstance(repositoryProvider.get());
  }

  public static APIFeaturesControlUseCase_Factory create(
      Provider<APIFeaturesRepository> repositoryProvider) {
    return new APIFeaturesControlUseCase_Factory(repositoryProvider);
  }

  public static APIFeaturesControlUseCase newInstance(APIFeaturesRepository repository) {
    return new APIFeaturesControlUseCase(repository);
  }
}
