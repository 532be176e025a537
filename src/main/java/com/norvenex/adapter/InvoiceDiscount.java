/*
 * Carries one discount record: the invoice and line it belongs to, a discount type, value and
 * reference, an optional plan, and int flags. The discount fields at the top are package-private,
 * so classes in the same package can change them without the setters. The fields from
 * discountRecordType down are private and reachable only through their accessors. The two filled
 * constructors differ only in whether id, the plan fields and the two int flags are set;
 * everything else starts at its declared default.
 */
package com.norvenex.adapter;

public class InvoiceDiscount {

    int id;
    String invoice_number;
    String discount_type;
    /**
     * The value is kept as text; nothing here parses or checks it, so a non-numeric value is
     * stored as given.
     */
    String discount_value;
    String discount_ref;
    String plan_id;
    String plan_name;
    /**
     * Both default to 0 and change only through the ten-argument constructor, the setters, or a
     * direct write from this package.
     */
    int apply_to_invoice = 0;
    int customer_on = 0;

    /**
     * locationID and originalLicenseKey start as empty strings, unlike originalLineNumber and the
     * other String fields, which start as null.
     */
    public String locationID = "";
    public int billType;
    public String originalLineNumber;
    public String originalLicenseKey = "";
    /**
     * No constructor sets these private fields, so a new object has 0 in each int and null in
     * invoiceDateTime until the setters are called.
     */
    private int discountRecordType = 0;
    private int isRestructuring = 0;
    private int versionCode = 0;
    private String invoiceDateTime;
    private int invoiceDeleteFlag;
    private int isBackup = 0;

    public InvoiceDiscount() {

    }
    /**
     * The arguments are invoice_number, originalLineNumber and then the three discount strings.
     * All five are Strings, so swapping any two compiles and stores them in the wrong fields. id
     * stays 0, and plan_id and plan_name stay null.
     */
    public InvoiceDiscount(String invoice_number, String originalLineNumber,String discount_type, String discount_value, String discount_ref) {
        this.invoice_number = invoice_number;
        this.originalLineNumber = originalLineNumber;
        this.discount_type = discount_type;
        this.discount_value = discount_value;
        this.discount_ref = discount_ref;
    }

    /**
     * Takes the shared arguments in the same order as the five-argument form, with id placed first
     * and the plan fields and two int flags appended.
     */
    public InvoiceDiscount(int id, String invoice_number, String originalLineNumber, String discount_type, String discount_value, String discount_ref, String plan_id, String plan_name, int apply_to_invoice, int customer_on) {
        this.id = id;
        this.invoice_number = invoice_number;
        this.originalLineNumber = originalLineNumber;
        this.discount_type = discount_type;
        this.discount_value = discount_value;
        this.discount_ref = discount_ref;
        this.plan_id = plan_id;
        this.plan_name = plan_name;
        this.apply_to_invoice = apply_to_invoice;
        this.customer_on = customer_on;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public String getDiscount_ref() {
        return discount_ref;
    }

    public void setDiscount_ref(String discount_ref) {
        this.discount_ref = discount_ref;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public int getApply_to_invoice() {
        return apply_to_invoice;
    }

    public void setApply_to_invoice(int apply_to_invoice) {
        this.apply_to_invoice = apply_to_invoice;
    }

    public int getCustomer_on() {
        return customer_on;
    }

    public void setCustomer_on(int customer_on) {
        this.customer_on = customer_on;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getOriginalLineNumber() {
        return originalLineNumber;
    }

    public void setOriginalLineNumber(String originalLineNumber) {
        this.originalLineNumber = originalLineNumber;
    }

    public String getOriginalLicenseKey() {
        return originalLicenseKey;
    }

    public void setOriginalLicenseKey(String originalLicenseKey) {
        this.originalLicenseKey = originalLicenseKey;
    }

    public int getDiscountRecordType() {
        return discountRecordType;
    }

    public void setDiscountRecordType(int discountRecordType) {
        this.discountRecordType = discountRecordType;
    }

    public int getIsRestructuring() {
        return isRestructuring;
    }

    public void setIsRestructuring(int isRestructuring) {
        this.isRestructuring = isRestructuring;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getInvoiceDateTime() {
        return invoiceDateTime;
    }

    public void setInvoiceDateTime(String invoiceDateTime) {
        this.invoiceDateTime = invoiceDateTime;
    }

    public int getInvoiceDeleteFlag() {
        return invoiceDeleteFlag;
    }

    public void setInvoiceDeleteFlag(int invoiceDeleteFlag) {
        this.invoiceDeleteFlag = invoiceDeleteFlag;
    }

    /**
     * The accessor is spelled BackUp while the field is isBackup; both refer to the same value.
     */
    public int getIsBackUp() {
        return isBackup;
    }

    public void setIsBackUp(int isBackup) {
        this.isBackup = isBackup;
    }
}
