/*
 * Creates CreditTopUpUseCase for Dagger from a single CreditTopUpRepository provider. The provider
 * is stored at construction and resolved only inside get, one repository per call, which
 * newInstance passes to the use case constructor.
 */
package com.valvovo.feature.credit_topup.domain.usecase;

import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditTopUpUseCase_Factory implements Factory<CreditTopUpUseCase> {
  private final Provider<CreditTopUpRepository> repositoryProvider;

  public CreditTopUpUseCase_Factory(Provider<CreditTopUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditTopUpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreditTopUpUseCase_Factory create(
      Provider<CreditTopUpRepository> repositoryProvider) {
    return new CreditTopUpUseCase_Factory(repositoryProvider);
  }

  /**
   * This path bypasses the provider for callers that already hold a repository.
   */
  public static CreditTopUpUseCase newInstance(CreditTopUpRepository repository) {
    return new CreditTopUpUseCase(repository);
  }
}
