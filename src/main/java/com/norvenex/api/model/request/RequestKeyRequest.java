package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Device details sent when requesting an app key.
 */
public class RequestKeyRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("imei")
    private String imei;

    @SerializedName("email")
    private String email;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("fcm_token")
    private String fcmToken;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("product_model")
    private String productModel;

    @SerializedName("product_brand")
    private String productBrand;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("gmt_time")
    private String gmtTime;

    @SerializedName("screen_size")
    private String screenSize;

    @SerializedName("device_name")
    private String deviceName;

    public String getAction() {
        return action;
    }

    public String getImei() {
        return imei;
    }

    public String getEmail() {
        return email;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductName() {
        return productName;
    }

    public String getGmtTime() {
        return gmtTime;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
