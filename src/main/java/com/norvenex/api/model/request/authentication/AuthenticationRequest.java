package com.norvenex.api.model.request.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * Device authentication request.
 */
public class AuthenticationRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("name")
    private String name;

    @SerializedName("password")
    private String password;

    @SerializedName("imei")
    private String imei;

    @SerializedName("key")
    private String key;

    @SerializedName("email")
    private String email;

    @SerializedName("date")
    private String date;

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

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("white_label_enable")
    private String whiteLabelEnable;

    @SerializedName("white_label_partner_id")
    private String whiteLabelPartnerId;

    @SerializedName("online_app_customer")
    private String onlineAppCustomer;

    @SerializedName("online_app_existing_key")
    private String onlineAppExistingKey;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGmtTime() {
        return gmtTime;
    }

    public void setGmtTime(String gmtTime) {
        this.gmtTime = gmtTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getWhiteLabelEnable() {
        return whiteLabelEnable;
    }

    public void setWhiteLabelEnable(String whiteLabelEnable) {
        this.whiteLabelEnable = whiteLabelEnable;
    }

    public String getWhiteLabelPartnerId() {
        return whiteLabelPartnerId;
    }

    public void setWhiteLabelPartnerId(String whiteLabelPartnerId) {
        this.whiteLabelPartnerId = whiteLabelPartnerId;
    }

    public String getOnlineAppCustomer() {
        return onlineAppCustomer;
    }

    public void setOnlineAppCustomer(String onlineAppCustomer) {
        this.onlineAppCustomer = onlineAppCustomer;
    }

    public String getOnlineAppExistingKey() {
        return onlineAppExistingKey;
    }

    public void setOnlineAppExistingKey(String onlineAppExistingKey) {
        this.onlineAppExistingKey = onlineAppExistingKey;
    }
}
