/*
 * Supplies KeyModule's marker as a factory. get() and the static provide() both delegate to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.valvovo.feature.onboarding.presentation.dataRestore;

import dagger.internal.Factory;

public final class DataRestoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataRestoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DataRestoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first touches it. JVM
   * class initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final DataRestoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataRestoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
