package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Version check request.
 */
public class VersionRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key")
    private String key;

    @SerializedName("version")
    private String version;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("new_version_method")
    private String newVersionMethod;

    @SerializedName("white_label_enable")
    private String whiteLabelEnable;

    @SerializedName("white_label_partner_id")
    private String whiteLabelPartnerID;

    @SerializedName("app_category_code")
    private String appCategoryCode;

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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getNewVersionMethod() {
        return newVersionMethod;
    }

    public void setNewVersionMethod(String newVersionMethod) {
        this.newVersionMethod = newVersionMethod;
    }

    public String getWhiteLabelEnable() {
        return whiteLabelEnable;
    }

    public void setWhiteLabelEnable(String whiteLabelEnable) {
        this.whiteLabelEnable = whiteLabelEnable;
    }

    public String getWhiteLabelPartnerID() {
        return whiteLabelPartnerID;
    }

    public void setWhiteLabelPartnerID(String whiteLabelPartnerID) {
        this.whiteLabelPartnerID = whiteLabelPartnerID;
    }

    public String getAppCategoryCode() {
        return appCategoryCode;
    }

    public void setAppCategoryCode(String appCategoryCode) {
        this.appCategoryCode = appCategoryCode;
    }
}
