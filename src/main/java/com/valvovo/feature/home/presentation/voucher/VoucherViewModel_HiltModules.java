/*
 * Registers VoucherViewModel with Dagger's multibinding maps, keyed by the view model class.
 * BindsModule maps that class to the injected instance, typed as ViewModel. KeyModule puts true
 * under the same key in a separate map of booleans.
 */
package com.valvovo.feature.home.presentation.voucher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherViewModel_HiltModules {
  private VoucherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to ViewModel in a map, using the class as a lazily resolved
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoucherViewModel.class)
    public abstract ViewModel binds(VoucherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true to a boolean map under the same class key that BindsModule uses.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VoucherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
