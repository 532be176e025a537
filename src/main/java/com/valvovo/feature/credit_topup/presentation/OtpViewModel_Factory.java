/*
 * Builds OtpViewModel instances for Dagger from two stored providers. Each get call resolves both
 * providers and hands the results to newInstance, so every call yields a new view model. create
 * wraps the given providers in a new factory.
 */
package com.valvovo.feature.credit_topup.presentation;

import com.valvovo.feature.credit_topup.domain.usecase.HoldCreditUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.ResendOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<HoldCreditUseCase> holdCreditUseCaseProvider;

  private final Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

  public OtpViewModel_Factory(Provider<HoldCreditUseCase> holdCreditUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider) {
    this.holdCreditUseCaseProvider = holdCreditUseCaseProvider;
    this.resendOtpUseCaseProvider = resendOtpUseCaseProvider;
  }

  @Override
  public OtpViewModel get() {
    return newInstance(holdCreditUseCaseProvider.get(), resendOtpUseCaseProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<HoldCreditUseCase> holdCreditUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider) {
    return new OtpViewModel_Factory(holdCreditUseCaseProvider, resendOtpUseCaseProvider);
  }

  /**
   * The order, hold-credit use case first and resend-OTP use case second, must match the
   * OtpViewModel constructor. Callers may use this directly when both use cases are already built.
   */
  public static OtpViewModel newInstance(HoldCreditUseCase holdCreditUseCase,
      ResendOtpUseCase resendOtpUseCase) {
    return new OtpViewModel(holdCreditUseCase, resendOtpUseCase);
  }
}
