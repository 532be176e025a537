package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Distributor code to activate for this app key.
 */
public class DistributorCodeActivationRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("distributor_code")
    private String distributorCode;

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

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }
}
