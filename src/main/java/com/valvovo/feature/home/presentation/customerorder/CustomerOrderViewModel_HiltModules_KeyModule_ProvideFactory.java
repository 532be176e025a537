/*
 * Dagger factory for the KeyModule marker, with no state of its own. get and provide both return
 * KeyModule.provide(). create hands back one shared instance held in a nested holder class, which
 * the JVM initialises on its first access.
 */
package com.valvovo.feature.home.presentation.customerorder;

import dagger.internal.Factory;

public final class CustomerOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CustomerOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
