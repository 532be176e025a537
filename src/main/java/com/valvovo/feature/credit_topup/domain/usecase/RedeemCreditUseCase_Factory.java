/*
 * Creates RedeemCreditUseCase for Dagger from a CreditTopUpRepository provider. The provider is
 * held unresolved until get, which obtains one repository and passes it to newInstance to build
 * the use case.
 */
package com.valvovo.feature.credit_topup.domain.usecase;

import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemCreditUseCase_Factory implements Factory<RedeemCreditUseCase> {
  private final Provider<CreditTopUpRepository> repositoryProvider;

  public RedeemCreditUseCase_Factory(Provider<CreditTopUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RedeemCreditUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RedeemCreditUseCase_Factory create(
      Provider<CreditTopUpRepository> repositoryProvider) {
    return new RedeemCreditUseCase_Factory(repositoryProvider);
  }

  /**
   * This path builds the use case straight from an existing repository, for callers outside the
   * provider graph.
   */
  public static RedeemCreditUseCase newInstance(CreditTopUpRepository repository) {
    return new RedeemCreditUseCase(repository);
  }
}
