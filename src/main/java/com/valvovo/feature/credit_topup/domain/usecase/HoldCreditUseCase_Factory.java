/*
 * Creates HoldCreditUseCase for Dagger. It keeps a CreditTopUpRepository provider and, on each
 * get, resolves it and constructs a new use case around the result.
 */
package com.valvovo.feature.credit_topup.domain.usecase;

import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoldCreditUseCase_Factory implements Factory<HoldCreditUseCase> {
  private final Provider<CreditTopUpRepository> repositoryProvider;

  public HoldCreditUseCase_Factory(Provider<CreditTopUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HoldCreditUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory, so unlike a no-argument factory there is
   * no single shared instance.
   */
  public static HoldCreditUseCase_Factory create(
      Provider<CreditTopUpRepository> repositoryProvider) {
    return new HoldCreditUseCase_Factory(repositoryProvider);
  }

  public static HoldCreditUseCase newInstance(CreditTopUpRepository repository) {
    return new HoldCreditUseCase(repository);
  }
}
