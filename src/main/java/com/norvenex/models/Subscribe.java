package com.norvenex.models;

public class Subscribe {
    public int subscriptionType;
    public String trialStartDate = "";
    public String trialEndDate = "";
    public String subscribeDate = "";
    public String unsubscribeDate = "";
    public int isSubscribe;
    public int activationStatus;
    public String lastSubscribeDate = "";
    public int isEnable;

    public Subscribe() {
    }
}
