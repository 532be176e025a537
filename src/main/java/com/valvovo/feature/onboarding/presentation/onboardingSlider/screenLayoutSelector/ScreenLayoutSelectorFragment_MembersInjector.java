/*
 * Fills the database field of a ScreenLayoutSelectorFragment. injectMembers takes one DataBase
 * from the provider and passes it to the static injectDatabase, which assigns it directly.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector;

import com.norvenex.util.DataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenLayoutSelectorFragment_MembersInjector implements MembersInjector<ScreenLayoutSelectorFragment> {
  private final Provider<DataBase> databaseProvider;

  public ScreenLayoutSelectorFragment_MembersInjector(Provider<DataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<ScreenLayoutSelectorFragment> create(
      Provider<DataBase> databaseProvider) {
    return new ScreenLayoutSelectorFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(ScreenLayoutSelectorFragment instance) {
    // Calls get() on each injection, so whether DataBase instances are shared across fragments
    // depends on the provider's scope.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(ScreenLayoutSelectorFragment instance, DataBase database) {
    // Assigned directly, so the fragment's field must stay non-private and visible from this
    // package.
    instance.database = database;
  }
}
