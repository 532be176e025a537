/*
 * Builds AuthDataSource instances in this onboarding package from a Constants provider. Constants
 * is resolved on each get call and passed to the constructor through newInstance.
 */
package com.valvovo.feature.onboarding.data.source.local;

import com.valvovo.feature.onboarding.data.constants.Constants;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataSource_Factory implements Factory<AuthDataSource> {
  private final Provider<Constants> constantsProvider;

  public AuthDataSource_Factory(Provider<Constants> constantsProvider) {
    this.constantsProvider = constantsProvider;
  }

  @Override
  public AuthDataSource get() {
    return newInstance(constantsProvider.get());
  }

  public static AuthDataSource_Factory create(Provider<Constants> constantsProvider) {
    return new AuthDataSource_Factory(constantsProvider);
  }

  /**
   * Direct construction path for callers that already have a Constants instance, with no provider
   * lookup.
   */
  public static AuthDataSource newInstance(Constants constants) {
    return new AuthDataSource(constants);
  }
}
