package com.norvenex.models;

public class WalleeTerminal {
    public String pgCode = "";
    public String terminalName = "";
    public String ipAddress = "";
    public int port;
    public int status;

    public WalleeTerminal() {
    }
}
