package com.norvenex.api.model.request.UploadStockChangesRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so toFieldMapWithEmpty sends each one; stockChanges is URL-encoded JSON.
 */
public class UploadStockChangesRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyID;

    @SerializedName("location_id")
    private String locationID;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("stock_changes")
    private String stockChanges;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getStockChanges() {
        return stockChanges;
    }

    public void setStockChanges(String stockChanges) {
        this.stockChanges = stockChanges;
    }
}
