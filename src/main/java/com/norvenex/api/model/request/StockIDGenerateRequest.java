/*
 * Bundles four String values (action, key_id, location_id and transaction_type) that Gson writes
 * as a JSON object under those keys; the class only stores them. The field is named keyID, but its
 * key is key_id, the same key ReplaceDeviceDataMigrationErrorUploadRequest uses for its keyId. The
 * wire name therefore stays fixed whatever the Java spelling.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class StockIDGenerateRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyID;

    @SerializedName("location_id")
    private String locationID;

    @SerializedName("transaction_type")
    private String transactionType;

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

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
