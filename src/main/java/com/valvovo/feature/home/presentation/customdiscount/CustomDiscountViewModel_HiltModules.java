/*
 * Registers CustomDiscountViewModel under its class key in two Dagger maps. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true, so the class is
 * listed as an available key.
 */
package com.valvovo.feature.home.presentation.customdiscount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomDiscountViewModel_HiltModules {
  private CustomDiscountViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CustomDiscountViewModel.class)
    public abstract ViewModel binds(CustomDiscountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CustomDiscountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
