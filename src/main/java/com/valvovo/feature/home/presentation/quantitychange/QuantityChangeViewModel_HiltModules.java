/*
 * Registers QuantityChangeViewModel with Hilt's view model multibindings: BindsModule maps the
 * class key to the view model instance, and KeyModule maps the same class key to true. Private
 * constructors keep the holder and modules from being instantiated.
 */
package com.valvovo.feature.home.presentation.quantitychange;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuantityChangeViewModel_HiltModules {
  private QuantityChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuantityChangeViewModel.class)
    public abstract ViewModel binds(QuantityChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuantityChangeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
