package com.norvenex.models;

public class SPCustomerDisplay {
    private String name = "";
    private String ip = "";

    public SPCustomerDisplay() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
