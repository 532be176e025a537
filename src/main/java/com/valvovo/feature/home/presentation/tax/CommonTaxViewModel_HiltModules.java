/*
 * Registers CommonTaxViewModel in Hilt's view model maps. BindsModule maps the class key to the
 * injected instance, and KeyModule maps the same key to a true flag.
 */
package com.valvovo.feature.home.presentation.tax;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommonTaxViewModel_HiltModules {
  /**
   * The private constructor means the outer type only groups the two modules.
   */
  private CommonTaxViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommonTaxViewModel.class)
    public abstract ViewModel binds(CommonTaxViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommonTaxViewModel.class)
    public static boolean provide() {
      // The value carries nothing beyond being true for this key.
      return true;
    }
  }
}
