package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Login or logout alert sent through the notification email endpoint.
 */
public class LogInOutRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("device_key")
    private String deviceKey;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("transaction_date")
    private String transactionDate;

    @SerializedName("notification_type")
    private String notificationType;

    @SerializedName("notification_name")
    private String notificationName;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("logout_time")
    private String logoutTime;

    @SerializedName("login_time")
    private String loginTime;

    @SerializedName("customer_email")
    private String customerEmail;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getNotificationName() {
        return notificationName;
    }

    public void setNotificationName(String notificationName) {
        this.notificationName = notificationName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }
}
