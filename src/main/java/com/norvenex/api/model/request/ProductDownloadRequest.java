/*
 * Carries a product download request as a Gson-mapped bean with action, key, app type and
 * location, plus a fixed flag. getAction and getKey turn null into an empty string; the other
 * getters return values as stored.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ProductDownloadRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key")
    private String key;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("is_all_currency_type_download")
    private final int isAllCurrencyTypeDownload = 1;

    public String getAction() {
        return action == null ? "" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        return key == null ? "" : key;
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

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getIsAllCurrencyTypeDownload() {
        return isAllCurrencyTypeDownload;
    }
}
