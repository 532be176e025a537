/*
 * Holds one trial registration as a mutable bean that Gson turns into a JSON object, writing each
 * field under the key in its @SerializedName annotation rather than under its Java name. Every
 * field is a String, so numbers, flags and times travel as quoted JSON strings, and any conversion
 * or checking is left to the code that fills the object. A caller creates it with the implicit
 * no-argument constructor, which leaves every field null, sets what it needs through the setters
 * and then hands it to Gson. With a default Gson instance, any field still null is left out of the
 * output.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class TrialCustomerRegistrationRequest {

    /**
     * The same key appears in the other two request classes. No value is fixed or checked here, so
     * if the caller never sets it, it stays null.
     */
    @SerializedName("action")
    private String action;

    @SerializedName("device_imei")
    private String deviceImei;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("country")
    private String country;

    @SerializedName("currency")
    private String currency;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("time_zone")
    private String timeZone;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("login_password")
    private String loginPassword;

    @SerializedName("registration_method")
    private String registrationMethod;

    @SerializedName("business_type")
    private String businessType;

    /**
     * The JSON key is customer_phone_number, although the Java field, getter and setter all say
     * phoneNumber. Only the annotation decides the wire name, so renaming the field leaves the
     * payload unchanged, while editing the annotation changes it.
     */
    @SerializedName("customer_phone_number")
    private String phoneNumber;

    /**
     * Any text is accepted here. No date format is enforced or parsed, so the caller alone decides
     * the layout that gets serialized.
     */
    @SerializedName("device_time")
    private String deviceTime;

    /**
     * This flag is held as a String, not a boolean, so setting "true" serializes as the JSON
     * string "true" rather than the literal true. The class neither converts nor checks it.
     */
    @SerializedName("white_label_enable")
    private String whiteLabelEnable;

    @SerializedName("white_label_partner_id")
    private String whiteLabelPartnerId;

    @SerializedName("fcm_token")
    private String fcmToken;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("selected_terminal_key")
    private String selectedTerminalKey;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("item_display_mode_billing_interface")
    private String itemDisplayModeBillingInterface;

    @SerializedName("customer_language")
    private String customerLanguage;

    @SerializedName("action_by")
    private String actionBy;

    /**
     * This is also a String flag, like whiteLabelEnable. Leaving it null means the key is absent
     * from default Gson output rather than sent as false.
     */
    @SerializedName("password_check_skip")
    private String passwordCheckSkip;

    /**
     * Gson reads and writes the private fields by reflection, so these accessors serve only Java
     * callers. Adding logic to a getter or setter does not change what Gson writes or fills in.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getRegistrationMethod() {
        return registrationMethod;
    }

    public void setRegistrationMethod(String registrationMethod) {
        this.registrationMethod = registrationMethod;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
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

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getSelectedTerminalKey() {
        return selectedTerminalKey;
    }

    public void setSelectedTerminalKey(String selectedTerminalKey) {
        this.selectedTerminalKey = selectedTerminalKey;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getItemDisplayModeBillingInterface() {
        return itemDisplayModeBillingInterface;
    }

    public void setItemDisplayModeBillingInterface(String itemDisplayModeBillingInterface) {
        this.itemDisplayModeBillingInterface = itemDisplayModeBillingInterface;
    }

    public String getCustomerLanguage() {
        return customerLanguage;
    }

    public void setCustomerLanguage(String customerLanguage) {
        this.customerLanguage = customerLanguage;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getPasswordCheckSkip() {
        return passwordCheckSkip;
    }

    /**
     * Setters store the reference they are given, with no trimming, null check or length check. An
     * empty string is kept and serialized as "", while null drops out under default Gson settings.
     */
    public void setPasswordCheckSkip(String passwordCheckSkip) {
        this.passwordCheckSkip = passwordCheckSkip;
    }
}
