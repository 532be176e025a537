/*
 * Creates DeleteHoldCreditUseCase for Dagger from one CreditTopUpRepository provider. get resolves
 * the provider and hands the repository to newInstance, which wraps it in a new use case, so each
 * call yields a distinct use case object.
 */
package com.valvovo.feature.credit_topup.domain.usecase;

import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteHoldCreditUseCase_Factory implements Factory<DeleteHoldCreditUseCase> {
  private final Provider<CreditTopUpRepository> repositoryProvider;

  public DeleteHoldCreditUseCase_Factory(Provider<CreditTopUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteHoldCreditUseCase get() {
    // The repository is fetched from the provider on every call and is never cached in this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteHoldCreditUseCase_Factory create(
      Provider<CreditTopUpRepository> repositoryProvider) {
    return new DeleteHoldCreditUseCase_Factory(repositoryProvider);
  }

  public static DeleteHoldCreditUseCase newInstance(CreditTopUpRepository repository) {
    return new DeleteHoldCreditUseCase(repository);
  }
}
