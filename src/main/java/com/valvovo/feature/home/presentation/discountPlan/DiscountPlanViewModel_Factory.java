/*
 * Builds DiscountPlanViewModel instances for Dagger. The factory holds a provider of
 * DiscountUseCases, and each get() asks that provider for a value and hands it to newInstance,
 * which calls the view model's constructor.
 */
package com.valvovo.feature.home.presentation.discountPlan;

import com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountPlanViewModel_Factory implements Factory<DiscountPlanViewModel> {
  private final Provider<DiscountUseCases> useCasesProvider;

  public DiscountPlanViewModel_Factory(Provider<DiscountUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public DiscountPlanViewModel get() {
    // The provider is consulted on every call, so each view model gets whatever instance the
    // DiscountUseCases binding supplies at that moment.
    return newInstance(useCasesProvider.get());
  }

  public static DiscountPlanViewModel_Factory create(Provider<DiscountUseCases> useCasesProvider) {
    return new DiscountPlanViewModel_Factory(useCasesProvider);
  }

  public static DiscountPlanViewModel newInstance(DiscountUseCases useCases) {
    return new DiscountPlanViewModel(useCases);
  }
}
