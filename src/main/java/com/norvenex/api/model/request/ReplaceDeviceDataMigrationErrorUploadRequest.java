/*
 * Carries an error report as six String fields that Gson writes under the snake_case keys in their
 * annotations: action, key_id, error_api, error_desc, device_date_time and app_version. The class
 * has no logic; callers set the fields and serialize the object, and with Gson's default settings
 * any field left null is omitted.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ReplaceDeviceDataMigrationErrorUploadRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyId;

    @SerializedName("error_api")
    private String errorApi;

    @SerializedName("error_desc")
    private String errorDesc;

    /**
     * The device time is free text. No format is imposed here, so the caller decides how the date
     * and time are written.
     */
    @SerializedName("device_date_time")
    private String deviceDateTime;

    @SerializedName("app_version")
    private String appVersion;


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getErrorApi() {
        return errorApi;
    }

    public void setErrorApi(String errorApi) {
        this.errorApi = errorApi;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getDeviceDateTime() {
        return deviceDateTime;
    }

    public void setDeviceDateTime(String deviceDateTime) {
        this.deviceDateTime = deviceDateTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
