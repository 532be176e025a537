/*
 * Declares two Dagger modules that share VersionUpdateViewModel's class as a lazy map key.
 * BindsModule binds the view model into a map of ViewModel bindings. KeyModule adds a constant
 * true entry under the same key to a boolean map.
 */
package com.valvovo.feature.onboarding.presentation.versionupdate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VersionUpdateViewModel_HiltModules {
  private VersionUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VersionUpdateViewModel.class)
    public abstract ViewModel binds(VersionUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VersionUpdateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
