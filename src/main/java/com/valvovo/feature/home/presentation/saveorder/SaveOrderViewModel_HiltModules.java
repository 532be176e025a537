/*
 * Registers SaveOrderViewModel in the injection maps keyed by class. BindsModule binds the view
 * model into a map of ViewModel, and KeyModule puts a constant true flag under the same class key.
 * Private constructors keep the holder and both modules from being instantiated.
 */
package com.valvovo.feature.home.presentation.saveorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SaveOrderViewModel_HiltModules {
  private SaveOrderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SaveOrderViewModel.class)
    public abstract ViewModel binds(SaveOrderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SaveOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
