/*
 * Registers OnboardingSliderViewmodel in Dagger's multibinding maps under its class key.
 * BindsModule maps that key to the view model as a ViewModel, and KeyModule maps the same key to
 * true in a map of booleans.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingSliderViewmodel_HiltModules {
  private OnboardingSliderViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingSliderViewmodel.class)
    public abstract ViewModel binds(OnboardingSliderViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingSliderViewmodel.class)
    public static boolean provide() {
      // Always true, so the entry carries its information only through its key.
      return true;
    }
  }
}
