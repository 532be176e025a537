/*
 * Registers TimeReservationViewModel with Dagger's multibinding maps, keyed by the view model
 * class. BindsModule maps that class to the injected instance, typed as ViewModel. KeyModule puts
 * true under the same key in a separate map of booleans.
 */
package com.valvovo.feature.home.presentation.timereservation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimeReservationViewModel_HiltModules {
  /**
   * Private constructor, so the outer class only groups the two nested modules.
   */
  private TimeReservationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to the ViewModel supertype in a map, with the class as a
     * lazily resolved key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimeReservationViewModel.class)
    public abstract ViewModel binds(TimeReservationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true into a boolean map under the same class key that BindsModule uses.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimeReservationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
