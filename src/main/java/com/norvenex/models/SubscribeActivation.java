package com.norvenex.models;

public class SubscribeActivation {
    public int subscriptionType;
    public String activateValue = "";
    public String activationKey = "";
    public String startDate = "";
    public String endDate = "";
    public int isEnable;

    public SubscribeActivation() {
    }
}
