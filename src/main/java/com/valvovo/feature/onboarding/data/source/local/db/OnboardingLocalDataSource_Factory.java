/*
 * Creates OnboardingLocalDataSource objects from a Context and a DataBase. Each is taken from its
 * provider when get is called and passed to the constructor by newInstance, and the factory stores
 * nothing but the two providers.
 */
package com.valvovo.feature.onboarding.data.source.local.db;

import android.content.Context;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingLocalDataSource_Factory implements Factory<OnboardingLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public OnboardingLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public OnboardingLocalDataSource get() {
    // Context is fetched before DataBase, matching constructor order, and each call may yield a
    // new data source depending on provider scoping.
    return newInstance(contextProvider.get(), dataBaseProvider.get());
  }

  public static OnboardingLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    return new OnboardingLocalDataSource_Factory(contextProvider, dataBaseProvider);
  }

  public static OnboardingLocalDataSource newInstance(Context context, DataBase dataBase) {
    return new OnboardingLocalDataSource(context, dataBase);
  }
}
