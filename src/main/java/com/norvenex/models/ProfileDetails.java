package com.norvenex.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvenex.util.DatabaseManager;

/**
 * The business profile: the single row of the Profile table. getInstance returns one shared
 * object, refreshed from that row on each call; callers change it and save it back with
 * DataBase.addProfileData.
 */
public class ProfileDetails {
    private static ProfileDetails instance;

    private int id;
    private String companyName = "";
    private String address = "";
    private String country = "";
    private String phone = "";
    private String email = "";
    private String personalPhone = "";
    private String personalEmail = "";
    private String notes = "";
    private String portalUrl = "";
    private String customizeTime = "";
    private String language = "";
    private int invItemNo = 1;
    private int externalBarcode = 1;
    private String invInputMode = "Item_Menu";
    private int invoiceDuplicatePrint;
    private int signature;
    private String alertEmail = "";
    private String alertType = "E-MAIL";
    private String deviceType = "NA";
    private String deviceName = "PHONE/TAB";
    private String createUser = "";
    private int dayEnd;
    private String businessStartTime = "";
    private String businessEndTime = "";
    private int orientation;
    private int receiptSummary;
    private int decimalPlace = 2;
    private String numFormat = "en";
    private int qtyAutoChange;
    private int creditBaseLoyalty;
    private int openingBalanceMandatory;
    private int receiptComment;
    private String thousandSeparator = ",";
    private String decimalSeparator = ".";
    private int eSignature;
    private int qrEnable;
    private int qrDataType;
    private String qrDataValue = "";
    private int dualDisplay;
    private int isCustomerMandatory;
    private int receiptSequence;
    private String secondDisplayHeader = "";
    private int autoPrintPreBill;
    private int blockNegativeStock;
    private int hideOpenBillPopup;
    private int isTableLayoutHomeEnable;
    private int isHideIncludedTaxAmount;
    private int isGrossTotalEnable;
    private int isBackup;
    private int creditTopUpOtpAlert;
    private String fiscalizationMethod = "";

    public ProfileDetails() {
    }

    /**
     * Loads the Profile row into the shared object, creating the object on first use. When the
     * table has no row yet, the object keeps the values it already holds.
     */
    public static synchronized ProfileDetails getInstance() {
        if (instance == null) {
            instance = new ProfileDetails();
        }
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Profile LIMIT 1", null);
        if (c.moveToFirst()) {
            instance.read(c);
        }
        c.close();
        DatabaseManager.getInstance().closeDatabase();
        return instance;
    }

    /**
     * Column names are those DataBase.addProfileData writes. A column the table lacks leaves its
     * field unchanged.
     */
    private void read(Cursor c) {
        id = getInt(c, "id", id);
        companyName = getString(c, "companyname", companyName);
        address = getString(c, "address", address);
        country = getString(c, "country", country);
        phone = getString(c, "phone", phone);
        email = getString(c, "email", email);
        personalPhone = getString(c, "personal_phone", personalPhone);
        personalEmail = getString(c, "personal_email", personalEmail);
        notes = getString(c, "notes", notes);
        portalUrl = getString(c, "portal_url", portalUrl);
        customizeTime = getString(c, "customizeTime", customizeTime);
        language = getString(c, "language", language);
        invItemNo = getInt(c, "inv_item_no", invItemNo);
        externalBarcode = getInt(c, "external_barcode", externalBarcode);
        invInputMode = getString(c, "inv_input_mode", invInputMode);
        invoiceDuplicatePrint = getInt(c, "invoice_duplicate_print", invoiceDuplicatePrint);
        signature = getInt(c, "signature", signature);
        alertEmail = getString(c, "alert_email", alertEmail);
        alertType = getString(c, "alert_type", alertType);
        deviceType = getString(c, "device_type", deviceType);
        deviceName = getString(c, "device_name", deviceName);
        createUser = getString(c, "create_user", createUser);
        dayEnd = getInt(c, "day_end", dayEnd);
        businessStartTime = getString(c, "business_start_time", businessStartTime);
        businessEndTime = getString(c, "business_end_time", businessEndTime);
        orientation = getInt(c, "orientation", orientation);
        receiptSummary = getInt(c, "receipt_summary", receiptSummary);
        decimalPlace = getInt(c, "decimalPlace", decimalPlace);
        numFormat = getString(c, "numFormat", numFormat);
        qtyAutoChange = getInt(c, "qty_auto_change", qtyAutoChange);
        creditBaseLoyalty = getInt(c, "creadit_base_loyalty", creditBaseLoyalty);
        openingBalanceMandatory = getInt(c, "opening_balance_mandatory", openingBalanceMandatory);
        receiptComment = getInt(c, "receipt_comment", receiptComment);
        thousandSeparator = getString(c, "thousand_separator", thousandSeparator);
        decimalSeparator = getString(c, "decimal_separator", decimalSeparator);
        eSignature = getInt(c, "is_signature", eSignature);
        qrEnable = getInt(c, "qr_enable", qrEnable);
        qrDataType = getInt(c, "qr_data_type", qrDataType);
        qrDataValue = getString(c, "qr_data_value", qrDataValue);
        dualDisplay = getInt(c, "dual_display", dualDisplay);
        isCustomerMandatory = getInt(c, "is_customer_mandatory", isCustomerMandatory);
        receiptSequence = getInt(c, "receipt_sequence", receiptSequence);
        secondDisplayHeader = getString(c, "customer_display_header", secondDisplayHeader);
        autoPrintPreBill = getInt(c, "auto_print_pre_bill", autoPrintPreBill);
        blockNegativeStock = getInt(c, "block_negative_stock", blockNegativeStock);
        hideOpenBillPopup = getInt(c, "open_bill_popup", hideOpenBillPopup);
        isTableLayoutHomeEnable = getInt(c, "table_layout_as_default", isTableLayoutHomeEnable);
        isHideIncludedTaxAmount = getInt(c, "is_hide_included_tax_amount", isHideIncludedTaxAmount);
        isGrossTotalEnable = getInt(c, "is_gross_total_enable", isGrossTotalEnable);
        isBackup = getInt(c, "isBackup", isBackup);
        creditTopUpOtpAlert = getInt(c, "credit_topup_otp_alert", creditTopUpOtpAlert);
        fiscalizationMethod = getString(c, "fiscalization_method", fiscalizationMethod);
    }

    private static String getString(Cursor c, String column, String current) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? current : c.getString(index);
    }

    private static int getInt(Cursor c, String column, int current) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? current : c.getInt(index);
    }

    public int geteSignature() {
        return eSignature;
    }

    public void seteSignature(int eSignature) {
        this.eSignature = eSignature;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public String getCustomizeTime() {
        return customizeTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getInvItemNo() {
        return invItemNo;
    }

    public void setInvItemNo(int invItemNo) {
        this.invItemNo = invItemNo;
    }

    public int getExternalBarcode() {
        return externalBarcode;
    }

    public void setExternalBarcode(int externalBarcode) {
        this.externalBarcode = externalBarcode;
    }

    public String getInvInputMode() {
        return invInputMode;
    }

    public void setInvInputMode(String invInputMode) {
        this.invInputMode = invInputMode;
    }

    public int getInvoiceDuplicatePrint() {
        return invoiceDuplicatePrint;
    }

    public void setInvoiceDuplicatePrint(int invoiceDuplicatePrint) {
        this.invoiceDuplicatePrint = invoiceDuplicatePrint;
    }

    public int getSignature() {
        return signature;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public String getAlertEmail() {
        return alertEmail;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getDayEnd() {
        return dayEnd;
    }

    public void setDayEnd(int dayEnd) {
        this.dayEnd = dayEnd;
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

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getReceiptSummary() {
        return receiptSummary;
    }

    public void setReceiptSummary(int receiptSummary) {
        this.receiptSummary = receiptSummary;
    }

    public int getDecimalPlace() {
        return decimalPlace;
    }

    public void setDecimalPlace(int decimalPlace) {
        this.decimalPlace = decimalPlace;
    }

    public String getNumFormat() {
        return numFormat;
    }

    public int getQtyAutoChange() {
        return qtyAutoChange;
    }

    public void setQtyAutoChange(int qtyAutoChange) {
        this.qtyAutoChange = qtyAutoChange;
    }

    public int getCreditBaseLoyalty() {
        return creditBaseLoyalty;
    }

    public void setCreditBaseLoyalty(int creditBaseLoyalty) {
        this.creditBaseLoyalty = creditBaseLoyalty;
    }

    public int getOpeningBalanceMandatory() {
        return openingBalanceMandatory;
    }

    public void setOpeningBalanceMandatory(int openingBalanceMandatory) {
        this.openingBalanceMandatory = openingBalanceMandatory;
    }

    public int getReceiptComment() {
        return receiptComment;
    }

    public void setReceiptComment(int receiptComment) {
        this.receiptComment = receiptComment;
    }

    public String getThousandSeparator() {
        return thousandSeparator;
    }

    public void setThousandSeparator(String thousandSeparator) {
        this.thousandSeparator = thousandSeparator;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public int getQrEnable() {
        return qrEnable;
    }

    public void setQrEnable(int qrEnable) {
        this.qrEnable = qrEnable;
    }

    public int getQrDataType() {
        return qrDataType;
    }

    public void setQrDataType(int qrDataType) {
        this.qrDataType = qrDataType;
    }

    public String getQrDataValue() {
        return qrDataValue;
    }

    public void setQrDataValue(String qrDataValue) {
        this.qrDataValue = qrDataValue;
    }

    public int getDualDisplay() {
        return dualDisplay;
    }

    public void setDualDisplay(int dualDisplay) {
        this.dualDisplay = dualDisplay;
    }

    public int getIsCustomerMandatory() {
        return isCustomerMandatory;
    }

    public void setIsCustomerMandatory(int isCustomerMandatory) {
        this.isCustomerMandatory = isCustomerMandatory;
    }

    public int getReceiptSequence() {
        return receiptSequence;
    }

    public void setReceiptSequence(int receiptSequence) {
        this.receiptSequence = receiptSequence;
    }

    public String getSecondDisplayHeader() {
        return secondDisplayHeader;
    }

    public void setSecondDisplayHeader(String secondDisplayHeader) {
        this.secondDisplayHeader = secondDisplayHeader;
    }

    public int getAutoPrintPreBill() {
        return autoPrintPreBill;
    }

    public void setAutoPrintPreBill(int autoPrintPreBill) {
        this.autoPrintPreBill = autoPrintPreBill;
    }

    public int getBlockNegativeStock() {
        return blockNegativeStock;
    }

    public void setBlockNegativeStock(int blockNegativeStock) {
        this.blockNegativeStock = blockNegativeStock;
    }

    public int getHideOpenBillPopup() {
        return hideOpenBillPopup;
    }

    public void setHideOpenBillPopup(int hideOpenBillPopup) {
        this.hideOpenBillPopup = hideOpenBillPopup;
    }

    public int getIsTableLayoutHomeEnable() {
        return isTableLayoutHomeEnable;
    }

    public void setIsTableLayoutHomeEnable(int isTableLayoutHomeEnable) {
        this.isTableLayoutHomeEnable = isTableLayoutHomeEnable;
    }

    public int getIsHideIncludedTaxAmount() {
        return isHideIncludedTaxAmount;
    }

    public void setIsHideIncludedTaxAmount(int isHideIncludedTaxAmount) {
        this.isHideIncludedTaxAmount = isHideIncludedTaxAmount;
    }

    public int getIsGrossTotalEnable() {
        return isGrossTotalEnable;
    }

    public void setIsGrossTotalEnable(int isGrossTotalEnable) {
        this.isGrossTotalEnable = isGrossTotalEnable;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public int getCreditTopUpOtpAlert() {
        return creditTopUpOtpAlert;
    }

    public void setCreditTopUpOtpAlert(int creditTopUpOtpAlert) {
        this.creditTopUpOtpAlert = creditTopUpOtpAlert;
    }

    public String getFiscalizationMethod() {
        return fiscalizationMethod;
    }

    public void setFiscalizationMethod(String fiscalizationMethod) {
        this.fiscalizationMethod = fiscalizationMethod;
    }
}
