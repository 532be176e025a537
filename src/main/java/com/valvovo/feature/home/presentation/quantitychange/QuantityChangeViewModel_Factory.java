/*
 * Dagger factory that builds QuantityChangeViewModel instances from a QuantityChangeUseCase
 * provider. create() only wraps the provider, and each get() asks it for a use case and passes it
 * to newInstance, which always constructs a new view model.
 */
package com.valvovo.feature.home.presentation.quantitychange;

import com.valvovo.feature.home.domain.usecase.QuantityChangeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuantityChangeViewModel_Factory implements Factory<QuantityChangeViewModel> {
  // Queried on every get(), not at construction.
  private final Provider<QuantityChangeUseCase> useCaseProvider;

  public QuantityChangeViewModel_Factory(Provider<QuantityChangeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuantityChangeViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static QuantityChangeViewModel_Factory create(
      Provider<QuantityChangeUseCase> useCaseProvider) {
    return new QuantityChangeViewModel_Factory(useCaseProvider);
  }

  public static QuantityChangeViewModel newInstance(QuantityChangeUseCase useCase) {
    return new QuantityChangeViewModel(useCase);
  }
}
