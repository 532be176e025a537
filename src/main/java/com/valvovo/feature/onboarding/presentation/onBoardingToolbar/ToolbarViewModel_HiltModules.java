/*
 * Registers ToolbarViewModel in two class-keyed maps. BindsModule binds it as a ViewModel entry,
 * and KeyModule puts a true marker under the same lazy class key. The private constructors keep
 * these holder classes from being created.
 */
package com.valvovo.feature.onboarding.presentation.onBoardingToolbar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ToolbarViewModel_HiltModules {
  private ToolbarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ToolbarViewModel.class
    )
    public abstract ViewModel binds(ToolbarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ToolbarViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
