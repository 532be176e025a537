/*
 * Registers ItemCustomizeViewModel in two Dagger map multibindings under the same lazy class key.
 * KeyModule contributes a true flag, and BindsModule contributes the view model itself as a
 * ViewModel, so Hilt can find and create it by its class.
 */
package com.valvovo.feature.home.presentation.itemcustomize;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemCustomizeViewModel_HiltModules {
  private ItemCustomizeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ItemCustomizeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ItemCustomizeViewModel.class)
    public abstract ViewModel binds(ItemCustomizeViewModel vm);
  }
}
