package com.norvenex.adapter;

/**
 * One cash drawer reason (Reason table) or comment, with who created it and when.
 */
public class ReasonAdapter {
    private int id;
    private String reason;
    private String date_time;
    private String user;

    public ReasonAdapter(int id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public ReasonAdapter(int id, String reason, String date_time, String user) {
        this(id, reason);
        this.date_time = date_time;
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getUser() {
        return user;
    }
}
