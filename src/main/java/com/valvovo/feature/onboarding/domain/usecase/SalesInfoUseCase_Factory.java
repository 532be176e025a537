/*
 * Returns new SalesInfoUseCase objects, which take no dependencies, so create hands out one shared
 * factory instead of allocating a new one on each call.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import dagger.internal.Factory;

public final class SalesInfoUseCase_Factory implements Factory<SalesInfoUseCase> {
  @Override
  public SalesInfoUseCase get() {
    return newInstance();
  }

  public static SalesInfoUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SalesInfoUseCase newInstance() {
    return new SalesInfoUseCase();
  }

  /**
   * The JVM initialises this nested class, and with it INSTANCE, once, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final SalesInfoUseCase_Factory INSTANCE = new SalesInfoUseCase_Factory();
  }
}
