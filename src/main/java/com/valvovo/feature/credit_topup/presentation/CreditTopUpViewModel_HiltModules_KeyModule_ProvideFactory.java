/*
 * Supplies the boolean KeyModule entry for CreditTopUpViewModel through Dagger's Factory
 * interface, with get delegating to KeyModule.provide, which returns true.
 */
package com.valvovo.feature.credit_topup.presentation;

import dagger.internal.Factory;

public final class CreditTopUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreditTopUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreditTopUpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory has no state, so one shared instance is enough. The JVM creates it when this
   * holder class is first used.
   */
  private static final class InstanceHolder {
    private static final CreditTopUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditTopUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
