package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Price change download request.
 */
public class DownloadPriceChangesRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key")
    private String key;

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
}
