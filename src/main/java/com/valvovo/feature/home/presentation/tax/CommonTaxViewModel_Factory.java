/*
 * Builds CommonTaxViewModel for Dagger. get asks the stored provider for a CommonTaxUseCase on
 * each call and passes it to newInstance. The static create and newInstance let other code build
 * the factory, or the view model, directly.
 */
package com.valvovo.feature.home.presentation.tax;

import com.valvovo.feature.home.domain.usecase.CommonTaxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTaxViewModel_Factory implements Factory<CommonTaxViewModel> {
  private final Provider<CommonTaxUseCase> commonTaxUseCaseProvider;

  public CommonTaxViewModel_Factory(Provider<CommonTaxUseCase> commonTaxUseCaseProvider) {
    this.commonTaxUseCaseProvider = commonTaxUseCaseProvider;
  }

  @Override
  public CommonTaxViewModel get() {
    // Whether view models share one use case depends on the provider's scope.
    return newInstance(commonTaxUseCaseProvider.get());
  }

  public static CommonTaxViewModel_Factory create(
      Provider<CommonTaxUseCase> commonTaxUseCaseProvider) {
    return new CommonTaxViewModel_Factory(commonTaxUseCaseProvider);
  }

  public static CommonTaxViewModel newInstance(CommonTaxUseCase commonTaxUseCase) {
    return new CommonTaxViewModel(commonTaxUseCase);
  }
}
