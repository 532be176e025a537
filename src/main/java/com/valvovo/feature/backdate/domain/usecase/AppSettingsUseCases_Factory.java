/*
 * Bundles five backdate use cases into one AppSettingsUseCases object for Dagger. Each use case
 * arrives through its own provider. get() resolves all five and hands them to newInstance, which
 * passes them to the AppSettingsUseCases constructor in the same order. The providers are resolved
 * on every call, so each get() builds a new bundle. Whether the use cases inside are shared
 * between bundles depends on their own bindings. create() mirrors the constructor, and newInstance
 * builds a bundle from instances already in hand.
 */
package com.valvovo.feature.backdate.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsUseCases_Factory implements Factory<AppSettingsUseCases> {
  private final Provider<GetBackOfficeTimeUseCase> getBackOfficeTimeProvider;

  private final Provider<SaveBackOfficeTimeUseCase> saveBackOfficeTimeProvider;

  private final Provider<GetEffectiveReferenceTimeUseCase> getEffectiveReferenceTimeProvider;

  private final Provider<ValidateSalesOperationUseCase> validateSalesOperationProvider;

  /**
   * Supplies the InsertLogUseCase that newInstance passes last, as the logUseCase argument.
   */
  private final Provider<InsertLogUseCase> logUseCaseProvider;

  public AppSettingsUseCases_Factory(Provider<GetBackOfficeTimeUseCase> getBackOfficeTimeProvider,
      Provider<SaveBackOfficeTimeUseCase> saveBackOfficeTimeProvider,
      Provider<GetEffectiveReferenceTimeUseCase> getEffectiveReferenceTimeProvider,
      Provider<ValidateSalesOperationUseCase> validateSalesOperationProvider,
      Provider<InsertLogUseCase> logUseCaseProvider) {
    this.getBackOfficeTimeProvider = getBackOfficeTimeProvider;
    this.saveBackOfficeTimeProvider = saveBackOfficeTimeProvider;
    this.getEffectiveReferenceTimeProvider = getEffectiveReferenceTimeProvider;
    this.validateSalesOperationProvider = validateSalesOperationProvider;
    this.logUseCaseProvider = logUseCaseProvider;
  }

  @Override
  public AppSettingsUseCases get() {
    // The five provider calls run left to right. If one of them throws, the later providers are
    // not called and no bundle is created.
    return newInstance(getBackOfficeTimeProvider.get(), saveBackOfficeTimeProvider.get(), getEffectiveReferenceTimeProvider.get(), validateSalesOperationProvider.get(), logUseCaseProvider.get());
  }

  public static AppSettingsUseCases_Factory create(
      Provider<GetBackOfficeTimeUseCase> getBackOfficeTimeProvider,
      Provider<SaveBackOfficeTimeUseCase> saveBackOfficeTimeProvider,
      Provider<GetEffectiveReferenceTimeUseCase> getEffectiveReferenceTimeProvider,
      Provider<ValidateSalesOperationUseCase> validateSalesOperationProvider,
      Provider<InsertLogUseCase> logUseCaseProvider) {
    return new AppSettingsUseCases_Factory(getBackOfficeTimeProvider, saveBackOfficeTimeProvider, getEffectiveReferenceTimeProvider, validateSalesOperationProvider, logUseCaseProvider);
  }

  public static AppSettingsUseCases newInstance(GetBackOfficeTimeUseCase getBackOfficeTimeUseCase,
      SaveBackOfficeTimeUseCase saveBackOfficeTimeUseCase,
      GetEffectiveReferenceTimeUseCase getEffectiveReferenceTimeUseCase,
      ValidateSalesOperationUseCase validateSalesOperationUseCase,
      InsertLogUseCase logUseCase) {
    return new AppSettingsUseCases(getBackOfficeTimeUseCase, saveBackOfficeTimeUseCase, getEffectiveReferenceTimeUseCase, validateSalesOperationUseCase, logUseCase);
  }
}
