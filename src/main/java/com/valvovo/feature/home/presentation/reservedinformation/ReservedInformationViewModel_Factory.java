/*
 * Dagger factory that builds ReservedInformationViewModel instances from a
 * GetReservedInformationUseCase provider. create() and the constructor only store the provider, so
 * no use case is requested until get() runs.
 */
package com.valvovo.feature.home.presentation.reservedinformation;

import com.valvovo.feature.home.domain.usecase.GetReservedInformationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReservedInformationViewModel_Factory implements Factory<ReservedInformationViewModel> {
  private final Provider<GetReservedInformationUseCase> getReservedInformationUseCaseProvider;

  public ReservedInformationViewModel_Factory(
      Provider<GetReservedInformationUseCase> getReservedInformationUseCaseProvider) {
    this.getReservedInformationUseCaseProvider = getReservedInformationUseCaseProvider;
  }

  @Override
  public ReservedInformationViewModel get() {
    // Each call asks the provider for a use case and returns a freshly constructed view model, so
    // two get() calls never return the same instance.
    return newInstance(getReservedInformationUseCaseProvider.get());
  }

  public static ReservedInformationViewModel_Factory create(
      Provider<GetReservedInformationUseCase> getReservedInformationUseCaseProvider) {
    return new ReservedInformationViewModel_Factory(getReservedInformationUseCaseProvider);
  }

  public static ReservedInformationViewModel newInstance(
      GetReservedInformationUseCase getReservedInformationUseCase) {
    return new ReservedInformationViewModel(getReservedInformationUseCase);
  }
}
