/*
 * Declares the single method the Dagger component implements to inject a VersionUpdateActivity.
 */
package com.valvovo.feature.onboarding.presentation.versionupdate;

public interface VersionUpdateActivity_GeneratedInjector {
  void injectVersionUpdateActivity(VersionUpdateActivity versionUpdateActivity);
}
