/*
 * Reports whether the device currently has an active network that reports capabilities.
 */
package com.norvenex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkUtility {

    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        // A null active network, or one with no capabilities, gives false. No particular
        // capability, such as internet access, is checked.
        return connectivityManager.getNetworkCapabilities(network) != null;
    }

}
