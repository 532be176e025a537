/*
 * Builds TimeReservationViewModel instances for Dagger. get asks the stored provider for a
 * TimeReservationUseCase and passes it to newInstance, which calls the view model constructor. The
 * static create and newInstance methods let callers build either the factory or a view model
 * directly, without a factory instance.
 */
package com.valvovo.feature.home.presentation.timereservation;

import com.valvovo.feature.home.domain.usecase.TimeReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeReservationViewModel_Factory implements Factory<TimeReservationViewModel> {
  /**
   * Resolved on every get call, so each view model receives whatever use case the provider hands
   * out at that moment.
   */
  private final Provider<TimeReservationUseCase> useCaseProvider;

  public TimeReservationViewModel_Factory(Provider<TimeReservationUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TimeReservationViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static TimeReservationViewModel_Factory create(
      Provider<TimeReservationUseCase> useCaseProvider) {
    return new TimeReservationViewModel_Factory(useCaseProvider);
  }

  /**
   * The only place the view model constructor is called, so a change to its parameters needs a
   * matching change here and in get.
   */
  public static TimeReservationViewModel newInstance(TimeReservationUseCase useCase) {
    return new TimeReservationViewModel(useCase);
  }
}
