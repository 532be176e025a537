/*
 * Bundles the login and app details of an account terminal download request as a Gson-mapped bean,
 * where each @SerializedName sets the JSON key sent. Every getter and setter passes its value
 * through unchanged, so a string field that is never set stays null and the int flag stays 0.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class DownloadAccountTerminalRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("login_email")
    private String loginEmail;

    @SerializedName("login_password")
    private String loginPassword;

    /**
     * Sent as a string under login_password_skip; this class gives it no fixed set of values and
     * checks nothing.
     */
    @SerializedName("login_password_skip")
    private String loginPasswordSkip;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * The device time is a preformatted string; no format is parsed or checked here.
     */
    @SerializedName("device_date_time")
    private String deviceDateTime;

    /**
     * Held as text, not a boolean, so the caller's exact string is what gets sent.
     */
    @SerializedName("white_label_enable")
    private String whiteLabelEnable;

    @SerializedName("white_label_partner_id")
    private String whiteLabelPartnerId;

    /**
     * The only int field here, so an unset value reads as 0 rather than null like the string
     * fields.
     */
    @SerializedName("is_enable_all_app_type_terminals")
    private int isEnableAllAppTypeTerminals;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getLoginPasswordSkip() {
        return loginPasswordSkip;
    }

    public void setLoginPasswordSkip(String loginPasswordSkip) {
        this.loginPasswordSkip = loginPasswordSkip;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceDateTime() {
        return deviceDateTime;
    }

    public void setDeviceDateTime(String deviceDateTime) {
        this.deviceDateTime = deviceDateTime;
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

    public int getIsEnableAllAppTypeTerminals() {
        return isEnableAllAppTypeTerminals;
    }

    public void setIsEnableAllAppTypeTerminals(int isEnableAllAppTypeTerminals) {
        this.isEnableAllAppTypeTerminals = isEnableAllAppTypeTerminals;
    }
}
