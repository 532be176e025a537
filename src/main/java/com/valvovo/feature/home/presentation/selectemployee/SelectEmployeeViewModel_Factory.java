/*
 * Builds SelectEmployeeViewModel for Dagger. get asks the stored provider for a
 * SelectEmployeeUseCase on each call and passes it to newInstance. The static create and
 * newInstance let other code build the factory, or the view model, directly.
 */
package com.valvovo.feature.home.presentation.selectemployee;

import com.valvovo.feature.home.domain.usecase.SelectEmployeeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectEmployeeViewModel_Factory implements Factory<SelectEmployeeViewModel> {
  private final Provider<SelectEmployeeUseCase> useCaseProvider;

  public SelectEmployeeViewModel_Factory(Provider<SelectEmployeeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SelectEmployeeViewModel get() {
    // Whether each view model gets a shared or a new use case depends on the provider's scope, not
    // on this method.
    return newInstance(useCaseProvider.get());
  }

  public static SelectEmployeeViewModel_Factory create(
      Provider<SelectEmployeeUseCase> useCaseProvider) {
    return new SelectEmployeeViewModel_Factory(useCaseProvider);
  }

  public static SelectEmployeeViewModel newInstance(SelectEmployeeUseCase useCase) {
    return new SelectEmployeeViewModel(useCase);
  }
}
