/*
 * Supplies Login objects to the dependency graph by asking AppModule.INSTANCE for one on each get
 * call and rejecting a null result. The factory takes no inputs, so create hands out one shared
 * instance instead of building new factories.
 */
package com.valvovo.core.di;

import com.norvenex.models.Login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLoginFactory implements Factory<Login> {
  @Override
  public Login get() {
    return provideLogin();
  }

  public static AppModule_ProvideLoginFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Login provideLogin() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogin());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this holder's single instance the first time create reads it, and does so
     * only once even under concurrent access.
     */
    private static final AppModule_ProvideLoginFactory INSTANCE = new AppModule_ProvideLoginFactory();
  }
}
