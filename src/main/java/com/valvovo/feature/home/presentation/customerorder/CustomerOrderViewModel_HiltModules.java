/*
 * Registers CustomerOrderViewModel with Hilt's view model maps under its class key. KeyModule adds
 * a true marker to a map keyed by that class, and BindsModule binds the concrete instance as
 * ViewModel in a second map. The outer class only groups them and has a private constructor.
 */
package com.valvovo.feature.home.presentation.customerorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerOrderViewModel_HiltModules {
  private CustomerOrderViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerOrderViewModel.class)
    public abstract ViewModel binds(CustomerOrderViewModel vm);
  }
}
