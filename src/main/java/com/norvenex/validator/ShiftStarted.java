package com.norvenex.validator;

import android.util.Log;

/**
 * The shift is open.
 */
public class ShiftStarted implements ValidatorState {
    private static final String TAG = "ShiftStarted";

    @Override
    public void shiftStarted() {
        Log.d(TAG, "shiftStarted");
    }

    @Override
    public void shiftEnd() {
        Log.d(TAG, "shiftEnd");
    }
}
