package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to switch this device to restructured receipts.
 */
public class DeviceRestructuringConversionRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("device_date_time")
    private String deviceDateTime;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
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

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getDeviceDateTime() {
        return deviceDateTime;
    }

    public void setDeviceDateTime(String deviceDateTime) {
        this.deviceDateTime = deviceDateTime;
    }
}
