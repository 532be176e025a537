/*
 * Builds CreditTopUpViewModel instances for Dagger from five providers. The constructor stores the
 * providers. Each get call asks every provider for a current value and passes the five results to
 * newInstance, which calls the view model constructor in a fixed order. The static create method
 * wraps a given set of providers in a new factory. newInstance lets a caller build a view model
 * from ready dependencies with no provider involved.
 */
package com.valvovo.feature.credit_topup.presentation;

import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository;
import com.valvovo.feature.credit_topup.domain.usecase.CreditTopUpUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.HoldCreditUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.ResendOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditTopUpViewModel_Factory implements Factory<CreditTopUpViewModel> {
  /**
   * Providers are kept instead of resolved values, so each view model built gets whatever the
   * graph supplies at that moment.
   */
  private final Provider<CreditTopUpRepository> repositoryProvider;

  private final Provider<CreditTopUpUseCase> creditTopUpUseCaseProvider;

  private final Provider<DeleteHoldCreditUseCase> deleteHoldCreditUseCaseProvider;

  private final Provider<ResendOtpUseCase> sendOtpUseCaseProvider;

  private final Provider<HoldCreditUseCase> holdCreditUseCaseProvider;

  public CreditTopUpViewModel_Factory(Provider<CreditTopUpRepository> repositoryProvider,
      Provider<CreditTopUpUseCase> creditTopUpUseCaseProvider,
      Provider<DeleteHoldCreditUseCase> deleteHoldCreditUseCaseProvider,
      Provider<ResendOtpUseCase> sendOtpUseCaseProvider,
      Provider<HoldCreditUseCase> holdCreditUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.creditTopUpUseCaseProvider = creditTopUpUseCaseProvider;
    this.deleteHoldCreditUseCaseProvider = deleteHoldCreditUseCaseProvider;
    this.sendOtpUseCaseProvider = sendOtpUseCaseProvider;
    this.holdCreditUseCaseProvider = holdCreditUseCaseProvider;
  }

  @Override
  public CreditTopUpViewModel get() {
    // Each call constructs a new view model. Whether its five dependencies are shared between view
    // models depends on how the providers are scoped.
    return newInstance(repositoryProvider.get(), creditTopUpUseCaseProvider.get(), deleteHoldCreditUseCaseProvider.get(), sendOtpUseCaseProvider.get(), holdCreditUseCaseProvider.get());
  }

  public static CreditTopUpViewModel_Factory create(
      Provider<CreditTopUpRepository> repositoryProvider,
      Provider<CreditTopUpUseCase> creditTopUpUseCaseProvider,
      Provider<DeleteHoldCreditUseCase> deleteHoldCreditUseCaseProvider,
      Provider<ResendOtpUseCase> sendOtpUseCaseProvider,
      Provider<HoldCreditUseCase> holdCreditUseCaseProvider) {
    return new CreditTopUpViewModel_Factory(repositoryProvider, creditTopUpUseCaseProvider, deleteHoldCreditUseCaseProvider, sendOtpUseCaseProvider, holdCreditUseCaseProvider);
  }

  /**
   * Argument order must match the CreditTopUpViewModel constructor: the repository, then the
   * credit top-up, delete-hold and resend-OTP use cases, then the hold-credit use case. Because
   * the parameters have different types, a mismatch fails to compile.
   */
  public static CreditTopUpViewModel newInstance(CreditTopUpRepository repository,
      CreditTopUpUseCase creditTopUpUseCase, DeleteHoldCreditUseCase deleteHoldCreditUseCase,
      ResendOtpUseCase sendOtpUseCase, HoldCreditUseCase holdCreditUseCase) {
    return new CreditTopUpViewModel(repository, creditTopUpUseCase, deleteHoldCreditUseCase, sendOtpUseCase, holdCreditUseCase);
  }
}
