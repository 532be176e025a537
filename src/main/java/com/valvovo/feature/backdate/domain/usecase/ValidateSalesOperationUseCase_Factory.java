/*
 * Dagger factory that builds ValidateSalesOperationUseCase on top of a
 * GetEffectiveReferenceTimeUseCase. When that provider is backed by
 * GetEffectiveReferenceTimeUseCase_Factory, resolving it in turn builds the use case from a
 * GetBackOfficeTimeUseCase and a release epoch.
 */
package com.valvovo.feature.backdate.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateSalesOperationUseCase_Factory implements Factory<ValidateSalesOperationUseCase> {
  private final Provider<GetEffectiveReferenceTimeUseCase> getEffectiveReferenceTimeUseCaseProvider;

  public ValidateSalesOperationUseCase_Factory(
      Provider<GetEffectiveReferenceTimeUseCase> getEffectiveReferenceTimeUseCaseProvider) {
    this.getEffectiveReferenceTimeUseCaseProvider = getEffectiveReferenceTimeUseCaseProvider;
  }

  @Override
  public ValidateSalesOperationUseCase get() {
    // Resolves the reference-time use case once per call and wraps it in a new
    // ValidateSalesOperationUseCase.
    return newInstance(getEffectiveReferenceTimeUseCaseProvider.get());
  }

  public static ValidateSalesOperationUseCase_Factory create(
      Provider<GetEffectiveReferenceTimeUseCase> getEffectiveReferenceTimeUseCaseProvider) {
    return new ValidateSalesOperationUseCase_Factory(getEffectiveReferenceTimeUseCaseProvider);
  }

  public static ValidateSalesOperationUseCase newInstance(
      GetEffectiveReferenceTimeUseCase getEffectiveReferenceTimeUseCase) {
    return new ValidateSalesOperationUseCase(getEffectiveReferenceTimeUseCase);
  }
}
