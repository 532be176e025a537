package com.norvenex.validator;

import android.util.Log;

/**
 * The user may do the checked action.
 */
public class PermissionGranted implements ValidatorState {
    private static final String TAG = "PermissionGranted";

    @Override
    public void shiftStarted() {
        Log.d(TAG, "shiftStarted");
    }

    @Override
    public void shiftEnd() {
        Log.d(TAG, "shiftEnd");
    }
}
