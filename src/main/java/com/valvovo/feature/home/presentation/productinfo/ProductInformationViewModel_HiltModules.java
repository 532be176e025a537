/*
 * Registers ProductInformationViewModel in Dagger map multibindings under its class key: KeyModule
 * contributes a true entry marking the class as present, and BindsModule maps the same key to the
 * injected instance as a ViewModel. The outer class and both modules have private constructors, so
 * only their static and abstract members are used.
 */
package com.valvovo.feature.home.presentation.productinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductInformationViewModel_HiltModules {
  private ProductInformationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProductInformationViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductInformationViewModel.class)
    public abstract ViewModel binds(ProductInformationViewModel vm);
  }
}
