/*
 * Fills HomeFragment's injected field. injectMembers takes one DeleteHoldCreditUseCase from the
 * provider and passes it, together with the fragment, to the static injectDeleteHoldCreditUseCase,
 * which assigns it straight to the field.
 */
package com.valvovo.feature.home.presentation.home;

import com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DeleteHoldCreditUseCase> deleteHoldCreditUseCaseProvider;

  public HomeFragment_MembersInjector(
      Provider<DeleteHoldCreditUseCase> deleteHoldCreditUseCaseProvider) {
    this.deleteHoldCreditUseCaseProvider = deleteHoldCreditUseCaseProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DeleteHoldCreditUseCase> deleteHoldCreditUseCaseProvider) {
    return new HomeFragment_MembersInjector(deleteHoldCreditUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectDeleteHoldCreditUseCase(instance, deleteHoldCreditUseCaseProvider.get());
  }

  public static void injectDeleteHoldCreditUseCase(HomeFragment instance,
      DeleteHoldCreditUseCase deleteHoldCreditUseCase) {
    // The direct assignment needs deleteHoldCreditUseCase to be non-private and visible from this
    // package. Calling this again replaces whatever the field held before.
    instance.deleteHoldCreditUseCase = deleteHoldCreditUseCase;
  }
}
