/*
 * Supplies the boolean from KeyModule.provide to Dagger. Both get() and the static provide()
 * return that value, and create() always hands back one shared instance.
 */
package com.valvovo.feature.home.presentation.discountPlan;

import dagger.internal.Factory;

public final class DiscountPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiscountPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiscountPlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class on the first access to INSTANCE, so the single factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DiscountPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscountPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
