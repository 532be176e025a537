/*
 * Builds ProductInformationViewModel instances for Dagger. get pulls a ProductInfoUseCase from the
 * held provider on every call and hands it to the constructor through newInstance, so each view
 * model gets whatever the provider returns at that moment. create only wraps a provider, and
 * newInstance can also be called with a use case directly.
 */
package com.valvovo.feature.home.presentation.productinfo;

import com.valvovo.feature.home.domain.usecase.ProductInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductInformationViewModel_Factory implements Factory<ProductInformationViewModel> {
  private final Provider<ProductInfoUseCase> productInfoUseCaseProvider;

  public ProductInformationViewModel_Factory(Provider<ProductInfoUseCase> productInfoUseCaseProvider) {
    this.productInfoUseCaseProvider = productInfoUseCaseProvider;
  }

  @Override
  public ProductInformationViewModel get() {
    return newInstance(productInfoUseCaseProvider.get());
  }

  public static ProductInformationViewModel_Factory create(
      Provider<ProductInfoUseCase> productInfoUseCaseProvider) {
    return new ProductInformationViewModel_Factory(productInfoUseCaseProvider);
  }

  public static ProductInformationViewModel newInstance(ProductInfoUseCase productInfoUseCase) {
    return new ProductInformationViewModel(productInfoUseCase);
  }
}
