package com.norvenex.adapter;

/**
 * One system user (SystemUser table), read for backup.
 */
public class GetUserAdapter {
    private String id;
    private String userName;
    private String name;
    private String userType;
    private String password;
    private int enable;
    private int discount;
    private String maxValue;
    private String maxPercentage;
    private String email;
    private String pin;

    public GetUserAdapter(String id, String userName, String name, String userType, String password, int enable, int discount, String maxValue, String maxPercentage, String email) {
        this.id = id;
        this.userName = userName;
        this.name = name;
        this.userType = userType;
        this.password = password;
        this.enable = enable;
        this.discount = discount;
        this.maxValue = maxValue;
        this.maxPercentage = maxPercentage;
        this.email = email;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
