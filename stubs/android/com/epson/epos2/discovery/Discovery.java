// Stand-in for the Epson ePOS2 SDK's Discovery: searching for Epson printers. No Epson printer is
// attached here, so a search finds nothing and the listener is never called.
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

public class Discovery {

    public static final int TYPE_PRINTER = 1;
    public static final int FILTER_NAME = 0;

    private Discovery() {
    }

    public static void start(Context context, FilterOption filterOption, DiscoveryListener listener) throws Epos2Exception {
        // No device to find.
    }

    public static void stop() throws Epos2Exception {
        // Nothing is running, so there is nothing to stop.
    }
}
