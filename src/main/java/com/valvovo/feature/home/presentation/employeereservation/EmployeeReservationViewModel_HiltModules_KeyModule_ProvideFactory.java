/*
 * Exposes the true value from KeyModule.provide as a Dagger factory. create() returns one shared
 * instance, and get() delegates to the static provide().
 */
package com.valvovo.feature.home.presentation.employeereservation;

import dagger.internal.Factory;

public final class EmployeeReservationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmployeeReservationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmployeeReservationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, on the first read of INSTANCE, so every create() call returns
   * the same object.
   */
  private static final class InstanceHolder {
    private static final EmployeeReservationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeReservationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
