/*
 * Sets WelcomeFragment's database field from a DataBase provider. injectMembers reads the provider
 * on each call and passes the value to the static injectDatabase, which can also be called
 * directly with a ready value.
 */
package com.valvovo.feature.onboarding.presentation.welcome;

import com.norvenex.util.DataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<DataBase> databaseProvider;

  public WelcomeFragment_MembersInjector(Provider<DataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<DataBase> databaseProvider) {
    return new WelcomeFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(WelcomeFragment instance, DataBase database) {
    // Assigns the field directly, so the field must stay non-private and reachable from this
    // package.
    instance.database = database;
  }
}
