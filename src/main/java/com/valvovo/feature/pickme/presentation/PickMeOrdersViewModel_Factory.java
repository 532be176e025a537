/*
 * Builds PickMeOrdersViewModel objects from three use cases that fetch the order list, confirm an
 * order and handle order status. An instance keeps one provider for each use case. On each get()
 * it asks all three providers and passes their results to newInstance, which calls the view
 * model's constructor. The static create only stores the providers and resolves nothing, so
 * building the factory never creates a use case. The providers are used together each time a view
 * model is requested.
 */
package com.valvovo.feature.pickme.presentation;

import com.valvovo.feature.pickme.domain.usecase.ConfirmPickMeOrderUseCase;
import com.valvovo.feature.pickme.domain.usecase.GetPickMeOrderListUseCase;
import com.valvovo.feature.pickme.domain.usecase.PickMeOrderStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickMeOrdersViewModel_Factory implements Factory<PickMeOrdersViewModel> {
  /**
   * Asked once per get() call, so the factory never keeps a list use case between view models.
   */
  private final Provider<GetPickMeOrderListUseCase> getPickMeOrderListUseCaseProvider;

  private final Provider<ConfirmPickMeOrderUseCase> confirmPickMeOrderUseCaseProvider;

  private final Provider<PickMeOrderStatusUseCase> pickMeOrderStatusUseCaseProvider;

  public PickMeOrdersViewModel_Factory(
      Provider<GetPickMeOrderListUseCase> getPickMeOrderListUseCaseProvider,
      Provider<ConfirmPickMeOrderUseCase> confirmPickMeOrderUseCaseProvider,
      Provider<PickMeOrderStatusUseCase> pickMeOrderStatusUseCaseProvider) {
    // The three providers are stored in the order the constructor takes them, and get() reads them
    // back in that order.
    this.getPickMeOrderListUseCaseProvider = getPickMeOrderListUseCaseProvider;
    this.confirmPickMeOrderUseCaseProvider = confirmPickMeOrderUseCaseProvider;
    this.pickMeOrderStatusUseCaseProvider = pickMeOrderStatusUseCaseProvider;
  }

  @Override
  public PickMeOrdersViewModel get() {
    // The providers are asked left to right: list, confirm, then status. If any of them throws, no
    // view model is built.
    return newInstance(getPickMeOrderListUseCaseProvider.get(), confirmPickMeOrderUseCaseProvider.get(), pickMeOrderStatusUseCaseProvider.get());
  }

  public static PickMeOrdersViewModel_Factory create(
      Provider<GetPickMeOrderListUseCase> getPickMeOrderListUseCaseProvider,
      Provider<ConfirmPickMeOrderUseCase> confirmPickMeOrderUseCaseProvider,
      Provider<PickMeOrderStatusUseCase> pickMeOrderStatusUseCaseProvider) {
    return new PickMeOrdersViewModel_Factory(getPickMeOrderListUseCaseProvider, confirmPickMeOrderUseCaseProvider, pickMeOrderStatusUseCaseProvider);
  }

  /**
   * The arguments must follow the view model constructor's order, list, confirm, status, and this
   * method does no checks of its own.
   */
  public static PickMeOrdersViewModel newInstance(GetPickMeOrderListUseCase getPickMeOrderListUseCase,
      ConfirmPickMeOrderUseCase confirmPickMeOrderUseCase,
      PickMeOrderStatusUseCase pickMeOrderStatusUseCase) {
    return new PickMeOrdersViewModel(getPickMeOrderListUseCase, confirmPickMeOrderUseCase, pickMeOrderStatusUseCase);
  }
}
