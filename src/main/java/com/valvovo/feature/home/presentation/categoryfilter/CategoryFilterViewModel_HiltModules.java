/*
 * Registers CategoryFilterViewModel in two Dagger map multibindings keyed by its class:
 * BindsModule maps the key to the view model itself as a ViewModel, and KeyModule maps the same
 * key to true, marking the class as a known key.
 */
package com.valvovo.feature.home.presentation.categoryfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategoryFilterViewModel_HiltModules {
  private CategoryFilterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CategoryFilterViewModel.class)
    public abstract ViewModel binds(CategoryFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CategoryFilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
