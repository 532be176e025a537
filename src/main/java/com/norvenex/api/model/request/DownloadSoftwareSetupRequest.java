package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Software setup (profile data) download request.
 */
public class DownloadSoftwareSetupRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key")
    private String key;

    @SerializedName("app_type")
    private String appType;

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

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
