// Stand-in for the Zebra scanner SDK's DCSScannerInfo: one scanner the SDK knows of (never produced
// here, since SDKHandler finds no scanner).
package com.zebra.scannercontrol;

public class DCSScannerInfo {

    private DCSSDKDefs.DCSSDK_CONN_TYPES connectionType;
    private String scannerName;
    private int scannerID;

    public DCSSDKDefs.DCSSDK_CONN_TYPES getConnectionType() {
        return connectionType;
    }

    public String getScannerName() {
        return scannerName;
    }

    public int getScannerID() {
        return scannerID;
    }
}
