/*
 * Holds the four string fields of a next-id request, with @SerializedName giving each JSON key;
 * key_id and location_id differ from the Java names. The fields are package-private, so classes in
 * the same package can read them without the accessors.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class NextIDRequest {

    @SerializedName("action")
    String action;

    @SerializedName("key_id")
    String keyID;

    @SerializedName("location_id")
    String locationID;

    @SerializedName("data_type")
    String dataType;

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

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
