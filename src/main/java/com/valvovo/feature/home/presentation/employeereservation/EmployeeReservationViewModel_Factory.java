/*
 * Builds EmployeeReservationViewModel instances for Dagger. Each get() pulls an
 * EmployeeReservationUseCase from the stored provider and passes it to newInstance, which calls
 * the view model's constructor directly.
 */
package com.valvovo.feature.home.presentation.employeereservation;

import com.valvovo.feature.home.domain.usecase.EmployeeReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeReservationViewModel_Factory implements Factory<EmployeeReservationViewModel> {
  private final Provider<EmployeeReservationUseCase> useCaseProvider;

  public EmployeeReservationViewModel_Factory(
      Provider<EmployeeReservationUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EmployeeReservationViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * This does the same as the public constructor: both wrap the given provider without calling it,
   * so no use case is resolved until get() runs.
   */
  public static EmployeeReservationViewModel_Factory create(
      Provider<EmployeeReservationUseCase> useCaseProvider) {
    return new EmployeeReservationViewModel_Factory(useCaseProvider);
  }

  public static EmployeeReservationViewModel newInstance(EmployeeReservationUseCase useCase) {
    return new EmployeeReservationViewModel(useCase);
  }
}
