package com.norvenex.api.model.request.eCommerce;

import com.google.gson.annotations.SerializedName;

/**
 * Downloads the orders that external sales channels placed for this location.
 */
public class DownloadExternalChannelWiseOrdersRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyId;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("api_calling_from")
    private String apiCallingFrom;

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

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getApiCallingFrom() {
        return apiCallingFrom;
    }

    public void setApiCallingFrom(String apiCallingFrom) {
        this.apiCallingFrom = apiCallingFrom;
    }
}
