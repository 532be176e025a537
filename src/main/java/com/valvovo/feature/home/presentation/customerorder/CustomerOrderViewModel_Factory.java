/*
 * Supplies CustomerOrderViewModel instances for Dagger. get pulls a CustomerOrderUseCase from the
 * stored provider on each call and passes it to the constructor, so every call builds a new view
 * model. The static create and newInstance let callers build the factory or the view model without
 * an existing factory.
 */
package com.valvovo.feature.home.presentation.customerorder;

import com.valvovo.feature.home.domain.usecase.CustomerOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerOrderViewModel_Factory implements Factory<CustomerOrderViewModel> {
  private final Provider<CustomerOrderUseCase> useCaseProvider;

  public CustomerOrderViewModel_Factory(Provider<CustomerOrderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CustomerOrderViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static CustomerOrderViewModel_Factory create(
      Provider<CustomerOrderUseCase> useCaseProvider) {
    return new CustomerOrderViewModel_Factory(useCaseProvider);
  }

  public static CustomerOrderViewModel newInstance(CustomerOrderUseCase useCase) {
    return new CustomerOrderViewModel(useCase);
  }
}
