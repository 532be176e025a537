/*
 * Exposes KeyModule's constant true flag as a Factory of Boolean. create() returns one shared
 * instance, which InstanceHolder builds lazily on first access. get() and provide() both delegate
 * to KeyModule.provide(), so every call yields true.
 */
package com.valvovo.feature.home.presentation.saveorder;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SaveOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SaveOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SaveOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
