package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Data migration request for a replaced device.
 */
public class ReplaceDeviceDataMigrationRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("login_email")
    private String loginEmail;

    @SerializedName("select_replace_app_key")
    private String selectReplaceAppKey;

    @SerializedName("fcm_token")
    private String fcmToken;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("product_model")
    private String productModel;

    @SerializedName("product_brand")
    private String productBrand;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("screen_size")
    private String screenSize;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("device_imei")
    private String deviceImei;

    @SerializedName("device_date_time")
    private String deviceDateTime;

    @SerializedName("white_label_enable")
    private String whiteLabelEnable;

    @SerializedName("white_label_partner_id")
    private String whiteLabelPartnerId;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("action_by")
    private String actionBy;

    @SerializedName("replace_type")
    private String replaceType;

    public String getAction() {
        return action;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public String getSelectReplaceAppKey() {
        return selectReplaceAppKey;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getAppVersion() {
        return appVersion;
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

    public String getScreenSize() {
        return screenSize;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public String getDeviceDateTime() {
        return deviceDateTime;
    }

    public String getWhiteLabelEnable() {
        return whiteLabelEnable;
    }

    public String getWhiteLabelPartnerId() {
        return whiteLabelPartnerId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getReplaceType() {
        return replaceType;
    }
}
