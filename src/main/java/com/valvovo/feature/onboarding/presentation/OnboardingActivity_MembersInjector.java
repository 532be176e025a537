/*
 * Fills an OnboardingActivity's injected fields from two providers. injectMembers pulls one value
 * from each provider. It assigns the back-date manager through the base activity's injector and
 * sets the API controller directly. The static create and injectApiMainControllerKT let callers
 * build the injector, or set the field, without holding an injector.
 */
package com.valvovo.feature.onboarding.presentation;

import com.valvovo.core.networking.APIMainControllerKT;
import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranetia.shreyans.BaseActivity_MembersInjector;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<BackDateValidationManager> backDateValidationManagerProvider;

  private final Provider<APIMainControllerKT> apiMainControllerKTProvider;

  public OnboardingActivity_MembersInjector(
      Provider<BackDateValidationManager> backDateValidationManagerProvider,
      Provider<APIMainControllerKT> apiMainControllerKTProvider) {
    this.backDateValidationManagerProvider = backDateValidationManagerProvider;
    this.apiMainControllerKTProvider = apiMainControllerKTProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<BackDateValidationManager> backDateValidationManagerProvider,
      Provider<APIMainControllerKT> apiMainControllerKTProvider) {
    return new OnboardingActivity_MembersInjector(backDateValidationManagerProvider, apiMainControllerKTProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The base-class field is filled first, through BaseActivity's own injector. Each get() may
    // return a new or a shared instance, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectBackDateValidationManager(instance, backDateValidationManagerProvider.get());
    injectApiMainControllerKT(instance, apiMainControllerKTProvider.get());
  }

  public static void injectApiMainControllerKT(OnboardingActivity instance,
      APIMainControllerKT apiMainControllerKT) {
    // Assigns the field directly, so the field must not be private and must be reachable from this
    // package.
    instance.apiMainControllerKT = apiMainControllerKT;
  }
}
