/*
 * Registers ReservedInformationViewModel with Hilt's view model multibindings: BindsModule maps
 * the class key to the view model instance, and KeyModule maps the same class key to true. Private
 * constructors keep the holder and modules from being instantiated.
 */
package com.valvovo.feature.home.presentation.reservedinformation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReservedInformationViewModel_HiltModules {
  private ReservedInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReservedInformationViewModel.class)
    public abstract ViewModel binds(ReservedInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReservedInformationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
