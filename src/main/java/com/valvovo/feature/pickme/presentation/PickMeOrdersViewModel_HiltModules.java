/*
 * Adds PickMeOrdersViewModel to two Dagger multibound maps, both keyed by its class through
 * LazyClassKey. KeyModule puts a true flag into a map of booleans. BindsModule puts the view model
 * itself into a map of ViewModel. The private constructors mean these holders are used only as
 * module declarations.
 */
package com.valvovo.feature.pickme.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PickMeOrdersViewModel_HiltModules {
  private PickMeOrdersViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PickMeOrdersViewModel.class)
    public static boolean provide() {
      // The value is always true; only the class key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The parameter is returned as a ViewModel, so Dagger builds it with the view model's own
     * factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PickMeOrdersViewModel.class)
    public abstract ViewModel binds(PickMeOrdersViewModel vm);
  }
}
