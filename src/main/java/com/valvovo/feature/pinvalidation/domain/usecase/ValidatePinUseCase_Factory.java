/*
 * Builds ValidatePinUseCase objects for Dagger. The factory keeps a provider typed to the
 * PinValidationRepository interface, so the concrete repository is chosen wherever that provider
 * is bound. get() resolves the provider and calls newInstance, and the static create and
 * newInstance let callers wrap a provider or build from a ready repository.
 */
package com.valvovo.feature.pinvalidation.domain.usecase;

import com.valvovo.feature.pinvalidation.domain.repository.PinValidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatePinUseCase_Factory implements Factory<ValidatePinUseCase> {
    private final Provider<PinValidationRepository> repositoryProvider;

    public ValidatePinUseCase_Factory(Provider<PinValidationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ValidatePinUseCase get() {
        // The provider is resolved again on each call, so every use case gets whatever repository
        // the provider hands out at that time.
        return newInstance(repositoryProvider.get());
    }

    public static ValidatePinUseCase_Factory create(
            Provider<PinValidationRepository> repositoryProvider) {
        return new ValidatePinUseCase_Factory(repositoryProvider);
    }

    public static ValidatePinUseCase newInstance(PinValidationRepository repository) {
        return new ValidatePinUseCase(repository);
    }
}
