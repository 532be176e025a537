package com.norvenex.payment.view;

import com.valvovo.feature.credit_topup.domain.usecase.RedeemCreditUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets fields on an already built PaymentBaseFragment and never creates the fragment itself.
 */
public final class PaymentBaseFragment_MembersInjector implements MembersInjector<PaymentBaseFragment> {
  private final Provider<RedeemCreditUseCase> redeemCreditUseCaseProvider;

  public PaymentBaseFragment_MembersInjector(Provider<RedeemCreditUseCase> redeemCreditUseCaseProvider) {
    this.redeemCreditUseCaseProvider = redeemCreditUseCaseProvider;
  }

  public static MembersInjector<PaymentBaseFragment> create(
      Provider<RedeemCreditUseCase> redeemCreditUseCaseProvider) {
    return new PaymentBaseFragment_MembersInjector(redeemCreditUseCaseProvider);
  }

  @Override
  public void injectMembers(PaymentBaseFragment instance) {
    injectRedeemCreditUseCase(instance, redeemCreditUseCaseProvider.get());
  }

  /**
   * Writes the lateinit property's public backing field directly.
   */
  public static void injectRedeemCreditUseCase(PaymentBaseFragment instance,
      RedeemCreditUseCase redeemCreditUseCase) {
    instance.redeemCreditUseCase = redeemCreditUseCase;
  }
}
