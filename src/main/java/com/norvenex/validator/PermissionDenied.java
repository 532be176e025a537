package com.norvenex.validator;

import android.util.Log;

/**
 * The user may not do the checked action.
 */
public class PermissionDenied implements ValidatorState {
    private static final String TAG = "PermissionDenied";

    @Override
    public void shiftStarted() {
        Log.d(TAG, "shiftStarted");
    }

    @Override
    public void shiftEnd() {
        Log.d(TAG, "shiftEnd");
    }
}
