/*
 * Registers DiscountPlanViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map under its class key, and KeyModule adds a true entry under the same key so that the
 * class is listed as injectable.
 */
package com.valvovo.feature.home.presentation.discountPlan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DiscountPlanViewModel_HiltModules {
  private DiscountPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiscountPlanViewModel.class)
    public abstract ViewModel binds(DiscountPlanViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiscountPlanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
