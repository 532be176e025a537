package com.norvenex.adapter;

/**
 * One order type (dine in, take away ...), read for backup.
 */
public class OrderType {
    private String id;
    private String name;
    private int enable;
    private String date_time;
    private String user;
    private int isDefault;

    public OrderType(String id, String name, int enable, String date_time, String user, int isDefault) {
        this.id = id;
        this.name = name;
        this.enable = enable;
        this.date_time = date_time;
        this.user = user;
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getEnable() {
        return enable;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getUser() {
        return user;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
