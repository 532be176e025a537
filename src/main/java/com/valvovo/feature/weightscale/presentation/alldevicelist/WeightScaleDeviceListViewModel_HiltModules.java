/*
 * Registers WeightScaleDeviceListViewModel in the same pair of Dagger map multibindings used for
 * WeightScaleViewModel, keyed lazily by class.
 */
package com.valvovo.feature.weightscale.presentation.alldevicelist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeightScaleDeviceListViewModel_HiltModules {
  private WeightScaleDeviceListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: puts the concrete view model into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WeightScaleDeviceListViewModel.class)
    public abstract ViewModel binds(WeightScaleDeviceListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a constant true value under the same class key, so this view model also has an
     * entry in the Boolean map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WeightScaleDeviceListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
