// Stand-in for PAX POSLink (com.pax.poslink): the log switch.
package com.pax.poslink;

public class LogSetting {

    private static boolean logMode;

    private LogSetting() {
    }

    public static void setLogMode(boolean mode) {
        logMode = mode;
    }
}
