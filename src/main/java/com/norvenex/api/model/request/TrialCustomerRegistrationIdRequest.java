package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for a trial customer registration id.
 */
public class TrialCustomerRegistrationIdRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("transaction_type")
    private String transactionType;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
