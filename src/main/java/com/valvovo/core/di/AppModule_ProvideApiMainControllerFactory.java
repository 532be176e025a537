/*
 * Stateless Dagger factory for APIMainControllerKT. Each get calls
 * AppModule.INSTANCE.provideApiMainController and checks the result for null.
 */
package com.valvovo.core.di;

import com.valvovo.core.networking.APIMainControllerKT;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiMainControllerFactory implements Factory<APIMainControllerKT> {
  @Override
  public APIMainControllerKT get() {
    return provideApiMainController();
  }

  public static AppModule_ProvideApiMainControllerFactory create() {
    // Returns the single shared factory; it needs no per-instance state because it has no
    // providers.
    return InstanceHolder.INSTANCE;
  }

  public static APIMainControllerKT provideApiMainController() {
    // The module method runs on every call.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiMainController());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideApiMainControllerFactory INSTANCE = new AppModule_ProvideApiMainControllerFactory();
  }
}
