/*
 * Registers CreditTopUpViewModel with Hilt's view model multibindings. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by its class. KeyModule adds true to a boolean map
 * under the same class key, so the two entries line up.
 */
package com.valvovo.feature.credit_topup.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditTopUpViewModel_HiltModules {
  private CreditTopUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreditTopUpViewModel.class)
    public abstract ViewModel binds(CreditTopUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditTopUpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
