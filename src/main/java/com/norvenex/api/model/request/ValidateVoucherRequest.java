/*
 * Gson-mapped request bean for validating voucher codes. Callers set the fields and Gson sends
 * each under its @SerializedName key. Every accessor is a plain pass-through with no null
 * handling, unlike UploadProductRequest.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ValidateVoucherRequest {
    @SerializedName("action")
    private String action;

    /**
     * The field keyID is sent as key_id, matching the key name in the hold-receipt requests.
     */
    @SerializedName("key_id")
    private String keyID;

    @SerializedName("location_id")
    private String locationID;

    @SerializedName("api_transaction_id")
    private String apiTransactionId;

    /**
     * All voucher codes travel in this single String. How several codes are joined, if at all, is
     * up to the caller.
     */
    @SerializedName("voucher_codes")
    private String voucherCodes;

    @SerializedName("login_user")
    private String loginUser;

    @SerializedName("api_calling_from")
    private String apiCallingFrom;

    @SerializedName("validate_type")
    private String validateType;

    /**
     * The first four getters are grouped ahead of their setters, and the later pairs are
     * interleaved. The order has no effect on serialization.
     */
    public String getAction() {
        return action;
    }

    public String getKeyID() {
        return keyID;
    }


    public String getLocationID() {
        return locationID;
    }

    public String getApiTransactionId() {
        return apiTransactionId;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public void setApiTransactionId(String apiTransactionId) {
        this.apiTransactionId = apiTransactionId;
    }

    public String getVoucherCodes() {
        return voucherCodes;
    }

    public void setVoucherCodes(String voucherCodes) {
        this.voucherCodes = voucherCodes;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public String getApiCallingFrom() {
        return apiCallingFrom;
    }

    public void setApiCallingFrom(String apiCallingFrom) {
        this.apiCallingFrom = apiCallingFrom;
    }

    public String getValidateType() {
        return validateType;
    }

    public void setValidateType(String validateType) {
        this.validateType = validateType;
    }
}
