/*
 * Creates DiscountRepositoryImpl with its no-argument constructor. create hands back the one
 * stateless factory held by InstanceHolder, while get makes a new repository on every call.
 */
package com.valvovo.feature.home.data.repository;

import dagger.internal.Factory;

public final class DiscountRepositoryImpl_Factory implements Factory<DiscountRepositoryImpl> {
  @Override
  public DiscountRepositoryImpl get() {
    return newInstance();
  }

  public static DiscountRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountRepositoryImpl newInstance() {
    return new DiscountRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final DiscountRepositoryImpl_Factory INSTANCE = new DiscountRepositoryImpl_Factory();
  }
}
