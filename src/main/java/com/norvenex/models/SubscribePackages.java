package com.norvenex.models;

public class SubscribePackages {
    public int packageType;
    public String activationKey = "";
    public String startDate = "";
    public String endDate = "";
    public int isEnable;

    public SubscribePackages() {
    }
}
