// Stand-in for the Epson ePOS2 SDK's DeviceInfo: one device found by a discovery (never produced
// here, since a discovery finds nothing).
package com.epson.epos2.discovery;

public class DeviceInfo {

    private String target;
    private String deviceName;

    public String getTarget() {
        return target;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
