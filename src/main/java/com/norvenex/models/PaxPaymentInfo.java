package com.norvenex.models;

public class PaxPaymentInfo {
    private String pgCode = "";
    private String terminalName = "";
    private String ipAddress = "";
    private int port;
    private int status;
    private String paymentType = "";
    private int isEnable;

    public PaxPaymentInfo() {
    }

    public void setPgCode(String pgCode) {
        this.pgCode = pgCode;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
