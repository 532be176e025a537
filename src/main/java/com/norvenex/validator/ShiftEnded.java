package com.norvenex.validator;

import android.util.Log;

/**
 * The shift is closed.
 */
public class ShiftEnded implements ValidatorState {
    private static final String TAG = "ShiftEnded";

    @Override
    public void shiftStarted() {
        Log.d(TAG, "shiftStarted");
    }

    @Override
    public void shiftEnd() {
        Log.d(TAG, "shiftEnd");
    }
}
