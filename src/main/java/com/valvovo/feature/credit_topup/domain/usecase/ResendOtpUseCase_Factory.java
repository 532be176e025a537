/*
 * Creates ResendOtpUseCase for Dagger from a CreditTopUpRepository provider. get resolves the
 * provider once per call and newInstance constructs the use case from that repository.
 */
package com.valvovo.feature.credit_topup.domain.usecase;

import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendOtpUseCase_Factory implements Factory<ResendOtpUseCase> {
  private final Provider<CreditTopUpRepository> repositoryProvider;

  /**
   * Storing the provider rather than a repository postpones resolving the repository until the
   * first get call.
   */
  public ResendOtpUseCase_Factory(Provider<CreditTopUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResendOtpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResendOtpUseCase_Factory create(
      Provider<CreditTopUpRepository> repositoryProvider) {
    return new ResendOtpUseCase_Factory(repositoryProvider);
  }

  public static ResendOtpUseCase newInstance(CreditTopUpRepository repository) {
    return new ResendOtpUseCase(repository);
  }
}
