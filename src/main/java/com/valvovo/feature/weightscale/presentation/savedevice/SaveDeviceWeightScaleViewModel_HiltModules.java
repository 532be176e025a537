/*
 * Holds two Dagger modules keyed by the SaveDeviceWeightScaleViewModel class. BindsModule adds the
 * view model to a map of ViewModel bindings. KeyModule adds a true entry under the same key to a
 * Boolean map.
 */
package com.valvovo.feature.weightscale.presentation.savedevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SaveDeviceWeightScaleViewModel_HiltModules {
  private SaveDeviceWeightScaleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SaveDeviceWeightScaleViewModel.class)
    public abstract ViewModel binds(SaveDeviceWeightScaleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SaveDeviceWeightScaleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
