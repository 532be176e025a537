/*
 * Dagger factory for BackDateValidationManager, which combines a SystemTimeProvider and a
 * ValidateSalesOperationUseCase taken from separate providers. get() resolves both, time provider
 * first, and passes them to newInstance, which calls the manager's constructor. create() builds
 * the factory statically, and newInstance can be called directly with both values.
 */
package com.valvovo.feature.backdate.domain.manager;

import com.valvovo.feature.backdate.domain.repository.SystemTimeProvider;
import com.valvovo.feature.backdate.domain.usecase.ValidateSalesOperationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackDateValidationManager_Factory implements Factory<BackDateValidationManager> {
  /**
   * This field's name lacks the Provider suffix that the other field has, yet it holds a
   * Provider<SystemTimeProvider>. It is resolved on each get().
   */
  private final Provider<SystemTimeProvider> timeProvider;

  private final Provider<ValidateSalesOperationUseCase> validateSalesOperationProvider;

  public BackDateValidationManager_Factory(Provider<SystemTimeProvider> timeProvider,
      Provider<ValidateSalesOperationUseCase> validateSalesOperationProvider) {
    this.timeProvider = timeProvider;
    this.validateSalesOperationProvider = validateSalesOperationProvider;
  }

  @Override
  public BackDateValidationManager get() {
    return newInstance(timeProvider.get(), validateSalesOperationProvider.get());
  }

  public static BackDateValidationManager_Factory create(
      Provider<SystemTimeProvider> timeProvider,
      Provider<ValidateSalesOperationUseCase> validateSalesOperationProvider) {
    return new BackDateValidationManager_Factory(timeProvider, validateSalesOperationProvider);
  }

  public static BackDateValidationManager newInstance(SystemTimeProvider timeProvider,
      ValidateSalesOperationUseCase validateSalesOperationUseCase) {
    return new BackDateValidationManager(timeProvider, validateSalesOperationUseCase);
  }
}
