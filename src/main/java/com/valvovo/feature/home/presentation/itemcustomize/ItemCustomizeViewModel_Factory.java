/*
 * Builds ItemCustomizeViewModel instances for Dagger. An instance holds a provider of the use
 * case. Each get() asks that provider for a use case and passes it to newInstance, so every call
 * yields a new view model.
 */
package com.valvovo.feature.home.presentation.itemcustomize;

import com.valvovo.feature.home.domain.usecase.ItemCustomizeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemCustomizeViewModel_Factory implements Factory<ItemCustomizeViewModel> {
  private final Provider<ItemCustomizeUseCase> useCaseProvider;

  public ItemCustomizeViewModel_Factory(Provider<ItemCustomizeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ItemCustomizeViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static ItemCustomizeViewModel_Factory create(
      Provider<ItemCustomizeUseCase> useCaseProvider) {
    return new ItemCustomizeViewModel_Factory(useCaseProvider);
  }

  public static ItemCustomizeViewModel newInstance(ItemCustomizeUseCase useCase) {
    return new ItemCustomizeViewModel(useCase);
  }
}
