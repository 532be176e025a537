/*
 * Holds a flat set of profile and application settings as String fields that Gson turns into one
 * JSON object. Each field is written under the key in its @SerializedName annotation, not under
 * its Java name. The class has no logic: callers fill it through the setters and pass the object
 * to Gson. Gson reads the private fields directly by reflection, so the getters and setters play
 * no part in the JSON. Every field starts as null, and with Gson's default settings a null field
 * is left out, so a setting that is never set is absent from the request.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson uses if it builds an instance from
 * JSON. Adding a constructor with parameters and no no-arg one would make Gson create instances
 * without running any constructor.
 */
public class ProfileDataUploadRequest {

    /**
     * JSON keys are case-sensitive and are matched exactly as written in each annotation. Renaming
     * a Java field is harmless, but editing an annotation string changes the key the receiver
     * sees.
     */
    @SerializedName("action")
    private String action;

    /**
     * Sent under the key "key". The field accepts any string, including null, and nothing here
     * checks its content before serialization.
     */
    @SerializedName("key")
    private String key;

    /**
     * The profile_ fields are grouped only by their key prefix. Key order inside a JSON object
     * carries no meaning, so reordering these declarations does not change what the request says.
     */
    @SerializedName("profile_company_name")
    private String profileCompanyName;

    @SerializedName("profile_name")
    private String profileName;

    @SerializedName("profile_job")
    private String profileJob;

    @SerializedName("profile_address")
    private String profileAddress;

    @SerializedName("profile_city")
    private String profileCity;

    @SerializedName("profile_country")
    private String profileCountry;

    @SerializedName("profile_phone")
    private String profilePhone;

    @SerializedName("profile_email")
    private String profileEmail;

    @SerializedName("profile_notes")
    private String profileNotes;

    /**
     * Its accessors come after the currency and discount accessors rather than in field order;
     * only the field and its annotation decide the JSON.
     */
    @SerializedName("profile_terminal_id")
    private String profileTerminalID;

    /**
     * The same key app_version is used by ReplaceDeviceDataMigrationErrorUploadRequest, so both
     * requests report the version under one name.
     */
    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("app_type")
    private String appType;

    /**
     * Switch-like settings such as this one are held as String, not boolean. Gson writes whatever
     * text the caller sets, quoted, so setting "true" produces "stock_control":"true" rather than
     * a JSON boolean.
     */
    @SerializedName("stock_control")
    private String stockControl;

    @SerializedName("tax_mode")
    private String taxMode;

    /**
     * Declared after tax_mode, but its accessors sit right after the profile notes accessors;
     * accessor placement has no effect on serialization.
     */
    @SerializedName("profile_currency")
    private String profileCurrency;

    @SerializedName("profile_discount_type")
    private String profileDiscountType;

    @SerializedName("inv_input_mode")
    private String invInputMode;

    @SerializedName("cus_signature")
    private String cusSignature;

    @SerializedName("sms_alert_number")
    private String smsAlertNumber;

    @SerializedName("cash_drawer")
    private String cashDrawer;

    @SerializedName("stock_movement_report")
    private String stockMovementReport;

    @SerializedName("alert_type")
    private String alertType;

    @SerializedName("alert_email")
    private String alertEmail;

    @SerializedName("multiple_order_type")
    private String multipleOrderType;

    /**
     * The key mixes snake_case with a capital B. Because keys are case-sensitive, it must keep
     * exactly this spelling for the receiver to match it.
     */
    @SerializedName("customer_feedBack")
    private String customerFeedBack;

    @SerializedName("kot")
    private String kot;

    @SerializedName("st_expire_date")
    private String stExpireDate;

    /**
     * The wire key is block_expier_stock while the field is blockExpireStock. The annotation
     * separates the two, so the Java name can change freely but the key must stay as written.
     */
    @SerializedName("block_expier_stock")
    private String blockExpireStock;

    @SerializedName("loyalty_enable")
    private String loyaltyEnable;

    @SerializedName("emp_wise_invoice")
    private String empWiseInvoice;

    @SerializedName("language")
    private String language;

    /**
     * The key is casher_mode and the field is cashierMode. As with every field, the annotation
     * string is what reaches the JSON.
     */
    @SerializedName("casher_mode")
    private String cashierMode;

    /**
     * Like every field here, the value is written into the JSON exactly as the caller set it; the
     * class does no transformation of its own.
     */
    @SerializedName("set_pwd")
    private String setPWD;

    @SerializedName("sec_ques")
    private String secQues;

    @SerializedName("sec_ans")
    private String secAns;

    /**
     * The JSON key is setFlag, while its accessors become getSetFlag and setSetFlag under the
     * JavaBean prefix rule. Gson ignores accessor names, so the key stays setFlag.
     */
    @SerializedName("setFlag")
    private String setFlag;

    @SerializedName("invItemNo")
    private String invItemNo;

    @SerializedName("dsmrPrintBy")
    private String dsmrPrintBy;

    @SerializedName("exBarcode")
    private String exBarcode;

    @SerializedName("duplicatePrint")
    private String duplicatePrint;

    @SerializedName("hotel_mode")
    private String hotelMode;

    @SerializedName("deleteFreeBill")
    private String deleteFreeBill;

    @SerializedName("recipeOn")
    private String recipeOn;

    @SerializedName("averi_barcode")
    private String averiBarcode;

    /**
     * These keys are distinct from profile_phone and profile_email. Setting one pair leaves the
     * other null, and a null pair is omitted.
     */
    @SerializedName("personalPhone")
    private String personalPhone;

    @SerializedName("personalEmail")
    private String personalEmail;

    @SerializedName("unitOn")
    private String unitOn;

    @SerializedName("port_name")
    private String portName;

    @SerializedName("emailBill")
    private String emailBill;

    @SerializedName("smsBill")
    private String smsBill;

    @SerializedName("campaigns")
    private String campaigns;

    @SerializedName("business_type")
    private String businessType;

    @SerializedName("receipt_summary")
    private String receiptSummary;

    /**
     * A count of decimal places also travels as a String. A caller setting "2" produces
     * "decimal_place":"2", and nothing here checks that the text is numeric.
     */
    @SerializedName("decimal_place")
    private String decimalPlace;

    /**
     * Its accessors are placed after the e_signature accessors, not next to decimal_place; only
     * field declarations shape the output.
     */
    @SerializedName("thousand_separator")
    private String thousandSeparator;

    @SerializedName("currency_separator")
    private String currencySeparator;

    @SerializedName("qty_auto_change")
    private String qtyAutoChange;

    @SerializedName("credit_based_loyalty")
    private String creditBasedLoyalty;

    /**
     * Start and end times are free text. No format, and no rule that the start comes before the
     * end, is enforced here.
     */
    @SerializedName("business_start_time")
    private String businessStartTime;

    @SerializedName("business_end_time")
    private String businessEndTime;

    @SerializedName("opening_balance_mandatory")
    private String openingBalanceMandatory;

    @SerializedName("day_end")
    private String dayEnd;

    @SerializedName("receipt_comment")
    private String receiptComment;

    /**
     * The field name eSignature yields accessors geteSignature and seteSignature, the JavaBean
     * form when a property's second letter is upper case. Bean-based tools see the property as
     * eSignature, and the JSON key is e_signature. This value is separate from cus_signature.
     */
    @SerializedName("e_signature")
    private String eSignature;

    @SerializedName("kot_print_style")
    private String kotPrintStyle;

    @SerializedName("style_header")
    private String styleHeader;

    /**
     * The three qr_ fields are independent strings. Nothing ties qr_data_type or qr_data_value to
     * qr_enable, so each one is sent whenever it is non-null.
     */
    @SerializedName("qr_enable")
    private String qrEnable;

    @SerializedName("qr_data_type")
    private String qrDataType;

    @SerializedName("qr_data_value")
    private String qrDataValue;

    @SerializedName("is_customer_mandatory")
    private String isCustomerMandatory;

    @SerializedName("table_layout_as_default")
    private String tableLayoutAsDefault;

    @SerializedName("fiscalization_method")
    private String fiscalizationMethod;

    /**
     * Carried as one String, so structured text placed here is sent as a single escaped JSON
     * string, not a nested object. For example, {"a":1} goes out as "{\"a\":1}".
     */
    @SerializedName("profile_common_data")
    private String profileCommonData;



    /**
     * Accessors are plain reads and writes with no validation, copying or null checks. A setter
     * given null clears the field, and Gson then drops that key from the output.
     */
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

    public String getProfileCompanyName() {
        return profileCompanyName;
    }

    public void setProfileCompanyName(String profileCompanyName) {
        this.profileCompanyName = profileCompanyName;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileJob() {
        return profileJob;
    }

    public void setProfileJob(String profileJob) {
        this.profileJob = profileJob;
    }

    public String getProfileAddress() {
        return profileAddress;
    }

    public void setProfileAddress(String profileAddress) {
        this.profileAddress = profileAddress;
    }

    public String getProfileCity() {
        return profileCity;
    }

    public void setProfileCity(String profileCity) {
        this.profileCity = profileCity;
    }

    public String getProfileCountry() {
        return profileCountry;
    }

    public void setProfileCountry(String profileCountry) {
        this.profileCountry = profileCountry;
    }

    public String getProfilePhone() {
        return profilePhone;
    }

    public void setProfilePhone(String profilePhone) {
        this.profilePhone = profilePhone;
    }

    public String getProfileEmail() {
        return profileEmail;
    }

    public void setProfileEmail(String profileEmail) {
        this.profileEmail = profileEmail;
    }

    public String getProfileNotes() {
        return profileNotes;
    }

    public void setProfileNotes(String profileNotes) {
        this.profileNotes = profileNotes;
    }

    /**
     * From this point the accessor order departs from the field order. That is harmless, because
     * Gson serializes by field, not by method.
     */
    public String getProfileCurrency() {
        return profileCurrency;
    }

    public void setProfileCurrency(String profileCurrency) {
        this.profileCurrency = profileCurrency;
    }

    public String getProfileDiscountType() {
        return profileDiscountType;
    }

    public void setProfileDiscountType(String profileDiscountType) {
        this.profileDiscountType = profileDiscountType;
    }

    public String getProfileTerminalID() {
        return profileTerminalID;
    }

    public void setProfileTerminalID(String profileTerminalID) {
        this.profileTerminalID = profileTerminalID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getStockControl() {
        return stockControl;
    }

    public void setStockControl(String stockControl) {
        this.stockControl = stockControl;
    }

    public String getTaxMode() {
        return taxMode;
    }

    public void setTaxMode(String taxMode) {
        this.taxMode = taxMode;
    }

    public String getInvInputMode() {
        return invInputMode;
    }

    public void setInvInputMode(String invInputMode) {
        this.invInputMode = invInputMode;
    }

    public String getCusSignature() {
        return cusSignature;
    }

    public void setCusSignature(String cusSignature) {
        this.cusSignature = cusSignature;
    }

    public String getSmsAlertNumber() {
        return smsAlertNumber;
    }

    public void setSmsAlertNumber(String smsAlertNumber) {
        this.smsAlertNumber = smsAlertNumber;
    }

    public String getCashDrawer() {
        return cashDrawer;
    }

    public void setCashDrawer(String cashDrawer) {
        this.cashDrawer = cashDrawer;
    }

    public String getStockMovementReport() {
        return stockMovementReport;
    }

    public void setStockMovementReport(String stockMovementReport) {
        this.stockMovementReport = stockMovementReport;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getAlertEmail() {
        return alertEmail;
    }

    public void setAlertEmail(String alertEmail) {
        this.alertEmail = alertEmail;
    }

    public String getMultipleOrderType() {
        return multipleOrderType;
    }

    public void setMultipleOrderType(String multipleOrderType) {
        this.multipleOrderType = multipleOrderType;
    }

    public String getCustomerFeedBack() {
        return customerFeedBack;
    }

    public void setCustomerFeedBack(String customerFeedBack) {
        this.customerFeedBack = customerFeedBack;
    }

    public String getKot() {
        return kot;
    }

    public void setKot(String kot) {
        this.kot = kot;
    }

    public String getStExpireDate() {
        return stExpireDate;
    }

    public void setStExpireDate(String stExpireDate) {
        this.stExpireDate = stExpireDate;
    }

    public String getBlockExpireStock() {
        return blockExpireStock;
    }

    public void setBlockExpireStock(String blockExpireStock) {
        this.blockExpireStock = blockExpireStock;
    }

    public String getLoyaltyEnable() {
        return loyaltyEnable;
    }

    public void setLoyaltyEnable(String loyaltyEnable) {
        this.loyaltyEnable = loyaltyEnable;
    }

    public String getEmpWiseInvoice() {
        return empWiseInvoice;
    }

    public void setEmpWiseInvoice(String empWiseInvoice) {
        this.empWiseInvoice = empWiseInvoice;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCashierMode() {
        return cashierMode;
    }

    public void setCashierMode(String cashierMode) {
        this.cashierMode = cashierMode;
    }

    /**
     * Returns the field behind the set_pwd key. The field name setPWD gives this getter the form
     * getSetPWD.
     */
    public String getSetPWD() {
        return setPWD;
    }

    /**
     * The doubled prefix setSetPWD comes from the field name setPWD. Renaming the field would
     * rename the accessors but not the set_pwd key.
     */
    public void setSetPWD(String setPWD) {
        this.setPWD = setPWD;
    }

    public String getSecQues() {
        return secQues;
    }

    public void setSecQues(String secQues) {
        this.secQues = secQues;
    }

    public String getSecAns() {
        return secAns;
    }

    public void setSecAns(String secAns) {
        this.secAns = secAns;
    }

    public String getSetFlag() {
        return setFlag;
    }

    public void setSetFlag(String setFlag) {
        this.setFlag = setFlag;
    }

    public String getInvItemNo() {
        return invItemNo;
    }

    public void setInvItemNo(String invItemNo) {
        this.invItemNo = invItemNo;
    }

    public String getDsmrPrintBy() {
        return dsmrPrintBy;
    }

    public void setDsmrPrintBy(String dsmrPrintBy) {
        this.dsmrPrintBy = dsmrPrintBy;
    }

    public String getExBarcode() {
        return exBarcode;
    }

    public void setExBarcode(String exBarcode) {
        this.exBarcode = exBarcode;
    }

    public String getDuplicatePrint() {
        return duplicatePrint;
    }

    public void setDuplicatePrint(String duplicatePrint) {
        this.duplicatePrint = duplicatePrint;
    }

    public String getHotelMode() {
        return hotelMode;
    }

    public void setHotelMode(String hotelMode) {
        this.hotelMode = hotelMode;
    }

    public String getDeleteFreeBill() {
        return deleteFreeBill;
    }

    public void setDeleteFreeBill(String deleteFreeBill) {
        this.deleteFreeBill = deleteFreeBill;
    }

    public String getRecipeOn() {
        return recipeOn;
    }

    public void setRecipeOn(String recipeOn) {
        this.recipeOn = recipeOn;
    }

    public String getAveriBarcode() {
        return averiBarcode;
    }

    public void setAveriBarcode(String averiBarcode) {
        this.averiBarcode = averiBarcode;
    }

    public String getPersonalPhone() {
        return personalPhone;
    }

    public void setPersonalPhone(String personalPhone) {
        this.personalPhone = personalPhone;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public String getUnitOn() {
        return unitOn;
    }

    public void setUnitOn(String unitOn) {
        this.unitOn = unitOn;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getEmailBill() {
        return emailBill;
    }

    public void setEmailBill(String emailBill) {
        this.emailBill = emailBill;
    }

    public String getSmsBill() {
        return smsBill;
    }

    public void setSmsBill(String smsBill) {
        this.smsBill = smsBill;
    }

    public String getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(String campaigns) {
        this.campaigns = campaigns;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getReceiptSummary() {
        return receiptSummary;
    }

    public void setReceiptSummary(String receiptSummary) {
        this.receiptSummary = receiptSummary;
    }

    public String getDecimalPlace() {
        return decimalPlace;
    }

    public void setDecimalPlace(String decimalPlace) {
        this.decimalPlace = decimalPlace;
    }

    /**
     * The accessors for qty_auto_change follow decimal_place directly here, while
     * thousand_separator and currency_separator appear further down.
     */
    public String getQtyAutoChange() {
        return qtyAutoChange;
    }

    public void setQtyAutoChange(String qtyAutoChange) {
        this.qtyAutoChange = qtyAutoChange;
    }

    public String getCreditBasedLoyalty() {
        return creditBasedLoyalty;
    }

    public void setCreditBasedLoyalty(String creditBasedLoyalty) {
        this.creditBasedLoyalty = creditBasedLoyalty;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getOpeningBalanceMandatory() {
        return openingBalanceMandatory;
    }

    public void setOpeningBalanceMandatory(String openingBalanceMandatory) {
        this.openingBalanceMandatory = openingBalanceMandatory;
    }

    public String getDayEnd() {
        return dayEnd;
    }

    public void setDayEnd(String dayEnd) {
        this.dayEnd = dayEnd;
    }

    public String getReceiptComment() {
        return receiptComment;
    }

    public void setReceiptComment(String receiptComment) {
        this.receiptComment = receiptComment;
    }

    public String geteSignature() {
        return eSignature;
    }

    public void seteSignature(String eSignature) {
        this.eSignature = eSignature;
    }

    /**
     * Plain read of thousand_separator. The value is sent as text and is not checked against
     * currency_separator.
     */
    public String getThousandSeparator() {
        return thousandSeparator;
    }

    public void setThousandSeparator(String thousandSeparator) {
        this.thousandSeparator = thousandSeparator;
    }

    public String getCurrencySeparator() {
        return currencySeparator;
    }

    public void setCurrencySeparator(String currencySeparator) {
        this.currencySeparator = currencySeparator;
    }


    /**
     * The accessors from here to the end cover the last declared fields in field order,
     * kot_print_style through profile_common_data.
     */
    public String getKotPrintStyle() {
        return kotPrintStyle;
    }

    public void setKotPrintStyle(String kotPrintStyle) {
        this.kotPrintStyle = kotPrintStyle;
    }

    public String getStyleHeader() {
        return styleHeader;
    }

    public void setStyleHeader(String styleHeader) {
        this.styleHeader = styleHeader;
    }

    public String getQrEnable() {
        return qrEnable;
    }

    public void setQrEnable(String qrEnable) {
        this.qrEnable = qrEnable;
    }

    public String getQrDataType() {
        return qrDataType;
    }

    public void setQrDataType(String qrDataType) {
        this.qrDataType = qrDataType;
    }

    public String getQrDataValue() {
        return qrDataValue;
    }

    public void setQrDataValue(String qrDataValue) {
        this.qrDataValue = qrDataValue;
    }

    public String getIsCustomerMandatory() {
        return isCustomerMandatory;
    }

    public void setIsCustomerMandatory(String isCustomerMandatory) {
        this.isCustomerMandatory = isCustomerMandatory;
    }

    /**
     * Returns the stored string unchanged. Like other switch-like fields, it is not converted to a
     * boolean.
     */
    public String getTableLayoutAsDefault() {
        return tableLayoutAsDefault;
    }

    public void setTableLayoutAsDefault(String tableLayoutAsDefault) {
        this.tableLayoutAsDefault = tableLayoutAsDefault;
    }

    public String getFiscalizationMethod() {
        return fiscalizationMethod;
    }

    public void setFiscalizationMethod(String fiscalizationMethod) {
        this.fiscalizationMethod = fiscalizationMethod;
    }

    public String getProfileCommonData() {
        return profileCommonData;
    }

    /**
     * Stores the reference as passed. A caller holding an object must turn it into text first,
     * since Gson will write this field only as a JSON string.
     */
    public void setProfileCommonData(String profileCommonData) {
        this.profileCommonData = profileCommonData;
    }
}
