package com.norvenex.models;

public class PaxTerminal {
    public String pgCode = "";
    public String terminalName = "";
    public String ipAddress = "";
    public int port;
    public int status;
    public int batchCloseStatus;
    public String batchCloseTime = "";

    public PaxTerminal() {
    }
}
