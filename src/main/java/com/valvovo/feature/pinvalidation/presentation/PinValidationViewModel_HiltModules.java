/*
 * Adds PinValidationViewModel to two Dagger multibound maps keyed by its class through
 * LazyClassKey. KeyModule adds a true flag to a map of booleans. BindsModule adds the view model
 * as a ViewModel value. The private constructors keep these holders from ever being instantiated.
 */
package com.valvovo.feature.pinvalidation.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PinValidationViewModel_HiltModules {
    private PinValidationViewModel_HiltModules() {}

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoMap
        @LazyClassKey(PinValidationViewModel.class)
        public static boolean provide() {
            // Always true; the entry is present only so the class key is listed.
            return true;
        }
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * The view model is bound as a ViewModel under the same class key as the flag in
         * KeyModule.
         */
        @Binds
        @IntoMap
        @LazyClassKey(PinValidationViewModel.class)
        public abstract ViewModel binds(PinValidationViewModel vm);
    }
}
