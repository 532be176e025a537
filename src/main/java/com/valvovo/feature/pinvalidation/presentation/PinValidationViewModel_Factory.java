/*
 * Builds PinValidationViewModel objects from a ValidatePinUseCase. The factory holds a provider
 * for the use case. get() resolves the provider and passes the use case to newInstance, which
 * calls the view model's constructor. The static create wraps a provider without resolving it, so
 * no use case is built until get() runs.
 */
package com.valvovo.feature.pinvalidation.presentation;

import com.valvovo.feature.pinvalidation.domain.usecase.ValidatePinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinValidationViewModel_Factory implements Factory<PinValidationViewModel> {
    private final Provider<ValidatePinUseCase> validatePinUseCaseProvider;

    public PinValidationViewModel_Factory(
            Provider<ValidatePinUseCase> validatePinUseCaseProvider) {
        this.validatePinUseCaseProvider = validatePinUseCaseProvider;
    }

    @Override
    public PinValidationViewModel get() {
        // Every call resolves a use case and builds a new view model, so two calls never return
        // the same view model.
        return newInstance(validatePinUseCaseProvider.get());
    }

    public static PinValidationViewModel_Factory create(
            Provider<ValidatePinUseCase> validatePinUseCaseProvider) {
        return new PinValidationViewModel_Factory(validatePinUseCaseProvider);
    }

    public static PinValidationViewModel newInstance(ValidatePinUseCase validatePinUseCase) {
        return new PinValidationViewModel(validatePinUseCase);
    }
}
