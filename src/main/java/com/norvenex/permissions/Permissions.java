package com.norvenex.permissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.norvenex.util.Constant;

/**
 * Asks the user for a runtime permission. The answer arrives in the activity's
 * onRequestPermissionsResult, which passes it on through PermissionObserver.
 */
public class Permissions {

    public static final int CAMERA_PERMISSION_REQUEST_CODE = 221;

    private final Activity activity;

    public Permissions(Activity activity) {
        this.activity = activity;
    }

    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    public void requestExternalStoragePermission() {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                Constant.EXTERNAL_PERMISSION_REQUEST_CODE);
    }

    /**
     * Downloads into shared storage need the storage permission only up to Android 9; later
     * versions ask nothing.
     */
    public void requestDownloadPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    Constant.EXTERNAL_PERMISSION_REQUEST_CODE);
        }
    }
}
