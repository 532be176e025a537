package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Completes a scheduled stock transfer (TOG) on the server.
 */
public class TOGReceiveNowRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key")
    private String key;

    @SerializedName("transfer_id")
    private String transferId;

    @SerializedName("api_calling_from")
    private String apiCallingFrom;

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

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getApiCallingFrom() {
        return apiCallingFrom;
    }

    public void setApiCallingFrom(String apiCallingFrom) {
        this.apiCallingFrom = apiCallingFrom;
    }
}
