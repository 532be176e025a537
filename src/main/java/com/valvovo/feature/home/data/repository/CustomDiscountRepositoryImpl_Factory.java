/*
 * Creates CustomDiscountRepositoryImpl through its no-argument constructor. The factory has no
 * fields, so create returns one shared instance kept in InstanceHolder. Each get call still builds
 * a new repository.
 */
package com.valvovo.feature.home.data.repository;

import dagger.internal.Factory;

public final class CustomDiscountRepositoryImpl_Factory implements Factory<CustomDiscountRepositoryImpl> {
  @Override
  public CustomDiscountRepositoryImpl get() {
    return newInstance();
  }

  public static CustomDiscountRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomDiscountRepositoryImpl newInstance() {
    return new CustomDiscountRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final CustomDiscountRepositoryImpl_Factory INSTANCE = new CustomDiscountRepositoryImpl_Factory();
  }
}
