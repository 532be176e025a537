/*
 * Declares the one call a component exposes to inject a DataRestoreActivity.
 */
package com.valvovo.feature.onboarding.presentation.dataRestore;

public interface DataRestoreActivity_GeneratedInjector {
  void injectDataRestoreActivity(DataRestoreActivity dataRestoreActivity);
}
