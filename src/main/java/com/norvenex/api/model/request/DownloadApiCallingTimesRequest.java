package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so toFieldMapWithEmpty sends each one, an unset field as "".
 */
public class DownloadApiCallingTimesRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyId;

    @SerializedName("api_id")
    private String apiId;

    @SerializedName("filter_type")
    private String filterType;

    @SerializedName("location_id")
    private String locationId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}
