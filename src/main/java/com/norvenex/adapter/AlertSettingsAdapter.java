package com.norvenex.adapter;

/**
 * One row of the AlertSettings table.
 */
public class AlertSettingsAdapter {
    private int id;
    private String reason;
    private int state;
    private String percentage;

    public AlertSettingsAdapter(int id, String reason, int state, String percentage) {
        this.id = id;
        this.reason = reason;
        this.state = state;
        this.percentage = percentage;
    }
}
