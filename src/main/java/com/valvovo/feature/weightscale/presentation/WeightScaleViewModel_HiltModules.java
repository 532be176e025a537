/*
 * Registers WeightScaleViewModel in two Dagger map multibindings, both keyed lazily by the view
 * model's class. The private constructors keep these holder classes from being instantiated.
 */
package com.valvovo.feature.weightscale.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeightScaleViewModel_HiltModules {
  private WeightScaleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body: it maps the view model's class to the concrete instance,
     * typed as ViewModel, so the view model can be looked up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WeightScaleViewModel.class)
    public abstract ViewModel binds(WeightScaleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry under the same class key to a Boolean map, with the value always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WeightScaleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
