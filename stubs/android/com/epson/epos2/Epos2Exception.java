// Stand-in for the Epson ePOS2 SDK's Epos2Exception: the error the SDK throws, carrying an error status.
package com.epson.epos2;

public class Epos2Exception extends Exception {

    /** The device or the previous call is still busy; callers retry while they see it. */
    public static final int ERR_PROCESSING = 6;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("ePOS2 error status " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
