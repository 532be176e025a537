package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Time card clocking logs upload; timeCardsLogs is URL-encoded JSON.
 */
public class TimeCardClockingLogsRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String key;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("MASTER_USER_NAME")
    private String masterUsername;

    @SerializedName("user_name")
    private String username;

    @SerializedName("api_calling_from")
    private String apiCallingFrom;

    @SerializedName("time_cards_logs")
    private String timeCardsLogs;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMasterUsername() {
        return masterUsername;
    }

    public void setMasterUsername(String masterUsername) {
        this.masterUsername = masterUsername;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApiCallingFrom() {
        return apiCallingFrom;
    }

    public void setApiCallingFrom(String apiCallingFrom) {
        this.apiCallingFrom = apiCallingFrom;
    }

    public String getTimeCardsLogs() {
        return timeCardsLogs;
    }

    public void setTimeCardsLogs(String timeCardsLogs) {
        this.timeCardsLogs = timeCardsLogs;
    }
}
