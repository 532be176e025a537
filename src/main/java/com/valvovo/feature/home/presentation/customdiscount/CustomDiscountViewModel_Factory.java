/*
 * Supplies CustomDiscountViewModel objects: the factory keeps a Provider of CustomDiscountUseCase,
 * and each get() resolves it and passes the use case to the constructor through newInstance.
 */
package com.valvovo.feature.home.presentation.customdiscount;

import com.valvovo.feature.home.domain.usecase.CustomDiscountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomDiscountViewModel_Factory implements Factory<CustomDiscountViewModel> {
  private final Provider<CustomDiscountUseCase> useCaseProvider;

  public CustomDiscountViewModel_Factory(Provider<CustomDiscountUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CustomDiscountViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static CustomDiscountViewModel_Factory create(
      Provider<CustomDiscountUseCase> useCaseProvider) {
    return new CustomDiscountViewModel_Factory(useCaseProvider);
  }

  /**
   * Takes a use case that is already resolved, so the view model can be built directly without
   * going through a Provider.
   */
  public static CustomDiscountViewModel newInstance(CustomDiscountUseCase useCase) {
    return new CustomDiscountViewModel(useCase);
  }
}
