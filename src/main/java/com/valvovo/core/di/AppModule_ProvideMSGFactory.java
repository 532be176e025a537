/*
 * Supplies MSG objects by calling AppModule.INSTANCE.provideMSG on each get and throwing if it
 * returns null. There are no dependencies, so every create call returns the same lazily built
 * factory.
 */
package com.valvovo.core.di;

import com.norvenex.models.MSG;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMSGFactory implements Factory<MSG> {
  @Override
  public MSG get() {
    return provideMSG();
  }

  public static AppModule_ProvideMSGFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MSG provideMSG() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMSG());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideMSGFactory INSTANCE = new AppModule_ProvideMSGFactory();
  }
}
