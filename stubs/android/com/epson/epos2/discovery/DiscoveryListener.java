// Stand-in for the Epson ePOS2 SDK's DiscoveryListener: called once for each device a discovery finds.
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
