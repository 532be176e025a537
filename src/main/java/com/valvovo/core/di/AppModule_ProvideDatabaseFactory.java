/*
 * Dagger factory for DataBase. It passes a provided Context to AppModule.INSTANCE.provideDatabase
 * and checks the result for null.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<DataBase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataBase get() {
    // Each get reads the Context provider and calls the module again.
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  public static DataBase provideDatabase(Context context) {
    // A null DataBase from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
