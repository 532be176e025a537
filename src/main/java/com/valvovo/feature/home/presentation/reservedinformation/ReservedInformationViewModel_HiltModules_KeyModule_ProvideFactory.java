/*
 * Wraps KeyModule.provide() for ReservedInformationViewModel as a Dagger Factory<Boolean>, so
 * get() always yields true. create() returns one shared instance, built once when InstanceHolder
 * is first loaded.
 */
package com.valvovo.feature.home.presentation.reservedinformation;

import dagger.internal.Factory;

public final class ReservedInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReservedInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReservedInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReservedInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReservedInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
