/*
 * Registers SelectEmployeeViewModel in Hilt's view model maps. BindsModule puts the injected
 * instance into a map of ViewModel keyed by class. KeyModule puts a true flag under the same lazy
 * class key.
 */
package com.valvovo.feature.home.presentation.selectemployee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectEmployeeViewModel_HiltModules {
  /**
   * The private constructor means this type only holds the two nested modules and is never built.
   */
  private SelectEmployeeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectEmployeeViewModel.class)
    public abstract ViewModel binds(SelectEmployeeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectEmployeeViewModel.class)
    public static boolean provide() {
      // The value carries nothing beyond being true for this key.
      return true;
    }
  }
}
