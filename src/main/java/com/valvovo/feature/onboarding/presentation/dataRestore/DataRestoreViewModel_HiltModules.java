/*
 * Registers DataRestoreViewModel in two class-keyed maps. BindsModule binds it as a ViewModel
 * entry, and KeyModule adds a true marker under the same lazy class key. The private constructors
 * stop anyone from creating these holder classes.
 */
package com.valvovo.feature.onboarding.presentation.dataRestore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DataRestoreViewModel_HiltModules {
  private DataRestoreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        DataRestoreViewModel.class
    )
    public abstract ViewModel binds(DataRestoreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        DataRestoreViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
