/*
 * Provides the boolean entry from KeyModule for PickMeOrdersViewModel by handing off to
 * KeyModule.provide(). The factory has no state, so all callers share one instance.
 */
package com.valvovo.feature.pickme.presentation;

import dagger.internal.Factory;

public final class PickMeOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickMeOrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is enough because get() reads no fields. The holder class creates it the
    // first time create() is called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PickMeOrdersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PickMeOrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickMeOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
