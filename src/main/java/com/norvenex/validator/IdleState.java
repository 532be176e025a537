package com.norvenex.validator;

import android.util.Log;

/**
 * No check has run yet.
 */
public class IdleState implements ValidatorState {
    private static final String TAG = "IdleState";

    @Override
    public void shiftStarted() {
        Log.d(TAG, "shiftStarted");
    }

    @Override
    public void shiftEnd() {
        Log.d(TAG, "shiftEnd");
    }
}
