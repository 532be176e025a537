/*
 * Fills the database field of an OnboardingSliderFragment. injectMembers takes one DataBase from
 * the provider and hands it to the static injectDatabase, which assigns it directly.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider;

import com.norvenex.util.DataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingSliderFragment_MembersInjector implements MembersInjector<OnboardingSliderFragment> {
  private final Provider<DataBase> databaseProvider;

  public OnboardingSliderFragment_MembersInjector(Provider<DataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<OnboardingSliderFragment> create(
      Provider<DataBase> databaseProvider) {
    return new OnboardingSliderFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(OnboardingSliderFragment instance) {
    // Calls get() on each injection, so whether fragments share one DataBase depends on how the
    // provider is scoped.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(OnboardingSliderFragment instance, DataBase database) {
    // Writes the field directly, so the fragment's field must stay non-private and visible from
    // this package.
    instance.database = database;
  }
}
