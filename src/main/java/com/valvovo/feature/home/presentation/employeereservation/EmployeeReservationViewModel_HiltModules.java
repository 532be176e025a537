/*
 * Registers EmployeeReservationViewModel with Hilt's view model lookup. BindsModule maps the class
 * key to the view model, and KeyModule maps the same key to true to mark the class as injectable.
 */
package com.valvovo.feature.home.presentation.employeereservation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmployeeReservationViewModel_HiltModules {
  private EmployeeReservationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmployeeReservationViewModel.class)
    public abstract ViewModel binds(EmployeeReservationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmployeeReservationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
