/*
 * Injects VersionUpdateActivity's dependencies through Dagger once the activity's context becomes
 * available. It casts itself to the component holder, asks for the activity injector, and passes
 * itself in. An injected flag makes any later call to inject do nothing.
 */
package com.valvovo.feature.onboarding.presentation.versionupdate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dranetia.shreyans.BaseActivity;

public abstract class Hilt_VersionUpdateActivity extends BaseActivity {
  /**
   * Ensures the component is asked only once per activity instance, even if inject is called again
   * after the context listener has run.
   */
  private boolean injected = false;

  Hilt_VersionUpdateActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_VersionUpdateActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VersionUpdateActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVersionUpdateActivity((VersionUpdateActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
