/*
 * Base for SplashScreenActivity that fills the activity's fields through the activity's Dagger
 * component. The constructor registers a listener, so inject() runs once a context is available.
 * The injected flag stops repeat calls, whether from the listener or from a subclass, from
 * injecting a second time.
 */
package com.valvovo.feature.onboarding.presentation.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dranetia.shreyans.BaseActivity;

public abstract class Hilt_SplashScreenActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SplashScreenActivity() {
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
      injected = true;
      ((SplashScreenActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(
          this)).generatedComponent()).injectSplashScreenActivity(
              UnsafeCasts.<SplashScreenActivity>unsafeCast(this));
    }
  }
}
