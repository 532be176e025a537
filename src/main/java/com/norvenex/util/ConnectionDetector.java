package com.norvenex.util;

import android.content.Context;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return context != null && NetworkUtility.isDeviceOnline(context);
    }
}
