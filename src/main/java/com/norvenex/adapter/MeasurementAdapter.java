package com.norvenex.adapter;

/**
 * One unit of measurement (measurement table), read for backup.
 */
public class MeasurementAdapter {
    private String id;
    private String name;
    private int status;
    private String date_time;
    private String create_user;

    public MeasurementAdapter(String id, String name, int status, String date_time, String create_user) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.date_time = date_time;
        this.create_user = create_user;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getCreate_user() {
        return create_user;
    }
}
