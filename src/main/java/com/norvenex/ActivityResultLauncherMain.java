/*
 * Wraps the host activity's registerForActivityResult for two flows: a generic
 * startActivityForResult launch and a camera TakePicture launch. Each result is forwarded to a
 * separately stored callback object. A caller first stores the callback objects and calls both
 * register methods while the activity is being set up, because androidx rejects registration once
 * the activity is STARTED. Only then can it fetch and launch the launchers. The stored Intent is
 * only held for callers through its getter and setter.
 */
package com.norvenex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityResultLauncherMain {
    private static ActivityResultLauncherMain INSTANCE;
    private final AppCompatActivity activity;
    /**
     * Stays null until setActivityResultLauncherGallery runs, so the getter returns null before
     * that.
     */
    private ActivityResultLauncher<Intent> activityResultLauncherGallery;
    /**
     * Stays null until setActivityResultLauncherCamera runs.
     */
    private ActivityResultLauncher<Uri> activityResultLauncherCamera;
    private ActivityResultCallbackCamera activityResultCallbackCamera;
    private ActivityResultCallbackGallery activityResultCallbackGallery;

    public ActivityResultLauncherMain(AppCompatActivity activity) {
        this.activity = activity;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    private Intent intent;

    public ActivityResultLauncher<Intent> getActivityResultLauncherGallery() {
        return activityResultLauncherGallery;
    }

    public ActivityResultLauncher<Uri> getActivityResultLauncherCamera() {
        return activityResultLauncherCamera;
    }

    /**
     * Registration goes through the activity, so results come back through the activity's result
     * registry, also after a configuration change.
     */
    public void setActivityResultLauncherGallery() {
        this.activityResultLauncherGallery =activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        // Any code other than RESULT_OK, including RESULT_CANCELED, goes to
                        // onResultFailed. An OK result with null data calls neither callback.
                        if (resultCode == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                // The gallery callback is dereferenced without a check, so it must
                                // be set before any result can arrive.
                                activityResultCallbackGallery.onResultSuccess(data);
                            }
                        } else {
                            activityResultCallbackGallery.onResultFailed();
                        }
                    }
                }
        );
    }

    /**
     * TakePicture is launched with the Uri the picture should be written to. Its Boolean result
     * tells whether an image was saved there.
     */
    public void setActivityResultLauncherCamera() {
        this.activityResultLauncherCamera = activity.registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean result) {
                        if (result != null){
                            // The Boolean is forwarded as is, so a false result (nothing saved)
                            // also reaches onResultSuccess. The camera callback must be set before
                            // launching.
                            activityResultCallbackCamera.onResultSuccess(result);
                        }
                    }
                }
        );
    }

    public ActivityResultCallbackGallery getActivityResultCallbackGallery() {
        return activityResultCallbackGallery;
    }

    public void setActivityResultCallbackGallery(ActivityResultCallbackGallery activityResultCallbackGallery) {
        this.activityResultCallbackGallery = activityResultCallbackGallery;
    }

    public ActivityResultCallbackCamera getActivityResultCallbackCamera() {
        return activityResultCallbackCamera;
    }

    public void setActivityResultCallbackCamera(ActivityResultCallbackCamera activityResultCallbackCamera) {
        this.activityResultCallbackCamera = activityResultCallbackCamera;
    }
}
