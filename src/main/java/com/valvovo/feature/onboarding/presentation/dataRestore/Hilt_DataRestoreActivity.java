/*
 * Injects a DataRestoreActivity's dependencies at most once. The constructor registers a listener
 * that runs inject() once a context is available. inject() casts this activity's component to the
 * data-restore injector interface and passes the activity to it.
 */
package com.valvovo.feature.onboarding.presentation.dataRestore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dranetia.shreyans.BaseActivity;

public abstract class Hilt_DataRestoreActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_DataRestoreActivity() {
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
      // Setting the flag before the injector call turns any repeat call to the overridable
      // inject() into a no-op.
      injected = true;
      ((DataRestoreActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDataRestoreActivity(UnsafeCasts.<DataRestoreActivity>unsafeCast(this));
    }
  }
}
