/*
 * Provides the boolean entry from KeyModule for PinValidationViewModel, which is always true, by
 * handing off to KeyModule.provide(). There are no fields, so create() returns one shared
 * instance.
 */
package com.valvovo.feature.pinvalidation.presentation;

import dagger.internal.Factory;

public final class PinValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static PinValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Sharing one instance works because get() depends on no state. The holder class creates
        // the instance on the first call to create().
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PinValidationViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final PinValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinValidationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
