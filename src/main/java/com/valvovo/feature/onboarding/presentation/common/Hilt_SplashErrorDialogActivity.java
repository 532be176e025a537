/*
 * Injects a SplashErrorDialogActivity's dependencies at most once. The constructor hooks inject()
 * to the moment a context becomes available. inject() looks up this activity's component, casts it
 * to the splash-error injector interface and hands the activity over.
 */
package com.valvovo.feature.onboarding.presentation.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dranetia.shreyans.BaseActivity;

public abstract class Hilt_SplashErrorDialogActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SplashErrorDialogActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flipping the flag first makes every later call to the overridable inject() a no-op, so
      // injection never repeats.
      injected = true;
      ((SplashErrorDialogActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSplashErrorDialogActivity(UnsafeCasts.<SplashErrorDialogActivity>unsafeCast(this));
    }
  }
}
