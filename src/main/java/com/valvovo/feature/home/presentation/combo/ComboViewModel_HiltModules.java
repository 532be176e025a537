/*
 * Adds ComboViewModel to two class-keyed Dagger maps: BindsModule binds the key to the view model
 * as a ViewModel, and KeyModule binds the same key to true. The private constructors keep these
 * holders from being instantiated.
 */
package com.valvovo.feature.home.presentation.combo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComboViewModel_HiltModules {
  private ComboViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ComboViewModel.class)
    public abstract ViewModel binds(ComboViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ComboViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
