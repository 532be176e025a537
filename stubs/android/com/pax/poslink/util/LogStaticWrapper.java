// Stand-in for PAX POSLink (com.pax.poslink.util): holds the log POSLink writes to.
package com.pax.poslink.util;

public class LogStaticWrapper {

    /** Until a log is set, messages are dropped. */
    private static ILogStatic log = message -> {
    };

    private LogStaticWrapper() {
    }

    public static void setLogImpl(ILogStatic impl) {
        log = impl;
    }

    public static ILogStatic getLog() {
        return log;
    }
}
