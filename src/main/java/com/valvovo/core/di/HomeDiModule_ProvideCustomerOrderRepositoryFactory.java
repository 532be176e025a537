/*
 * Supplies a CustomerOrderRepository from HomeDiModule.INSTANCE without dependencies. A single
 * lazily created factory is returned from every create call.
 */
package com.valvovo.core.di;

import com.valvovo.feature.home.domain.repository.CustomerOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDiModule_ProvideCustomerOrderRepositoryFactory implements Factory<CustomerOrderRepository> {
  @Override
  public CustomerOrderRepository get() {
    return provideCustomerOrderRepository();
  }

  public static HomeDiModule_ProvideCustomerOrderRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerOrderRepository provideCustomerOrderRepository() {
    // Throws a NullPointerException if the module returns null, so consumers can rely on a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideCustomerOrderRepository());
  }

  private static final class InstanceHolder {
    private static final HomeDiModule_ProvideCustomerOrderRepositoryFactory INSTANCE = new HomeDiModule_ProvideCustomerOrderRepositoryFactory();
  }
}
