// Stand-in for PAX POSLink (com.pax.poslink): how to reach the terminal.
package com.pax.poslink;

public class CommSetting {

    private String type;
    private String timeOut;
    private String destIP;
    private String destPort;

    public void setType(String type) {
        this.type = type;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public void setDestIP(String destIP) {
        this.destIP = destIP;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }
}
