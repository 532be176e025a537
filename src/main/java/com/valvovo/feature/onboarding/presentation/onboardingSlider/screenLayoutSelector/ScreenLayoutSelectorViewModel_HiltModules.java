/*
 * Registers ScreenLayoutSelectorViewModel in Dagger's multibinding maps under its class key.
 * BindsModule maps that key to the view model as a ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScreenLayoutSelectorViewModel_HiltModules {
  private ScreenLayoutSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScreenLayoutSelectorViewModel.class)
    public abstract ViewModel binds(ScreenLayoutSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScreenLayoutSelectorViewModel.class)
    public static boolean provide() {
      // Constant true, so the entry's meaning lies entirely in its key.
      return true;
    }
  }
}
