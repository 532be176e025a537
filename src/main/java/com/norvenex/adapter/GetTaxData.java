/*
 * Stores one set of tax details as a plain mutable record. Public fields can be read directly or
 * through accessors, while the private flags can be reached only through their getter and setter
 * pairs. Each constructor fills a different subset of fields and leaves the rest at their declared
 * defaults, so the constructor used decides which fields are still null, empty or zero. No
 * accessor validates, converts or copies anything: amounts and percentages stay as the strings
 * they were given, and itemTotalTax is the only numeric amount.
 */
package com.norvenex.adapter;

public class GetTaxData {
    /**
     * Starts as null and stays null unless a constructor or setter assigns it; the id-based
     * constructor never does.
     */
    public String taxID = null;
    public String taxCode = null;
    public String taxValue = null;
    public String taxStatus = null;
    /**
     * Has no initialiser, so it starts at the int default 0. Three constructors also set it to 0
     * explicitly, so only setTaxType or a direct write to this public field gives it another
     * value.
     */
    public int taxType;
    public int aplyInvoice;

    /**
     * These default to an empty string rather than null, but the eight-argument constructor
     * overwrites both registration numbers with whatever it is given, null included.
     */
    public String company_registration_no = "";
    public String vat_registration_no = "";
    public int vat_receipt = 0;
    /**
     * Defaults to 1 and keeps that value in the four-argument and no-argument constructors; the
     * other three constructors replace it, and they also set vat_receipt.
     */
    public int tax_method = 1;

    /**
     * id, pCode and invoice_number are filled only by the seven-argument constructor or their
     * setters; every other constructor leaves id at 0 and the two strings null.
     */
    public int id;
    public String pCode;
    public String invoice_number;

    public String originalLineNo;
    public String originalLicenseKey;
    /**
     * No constructor touches these private fields, and the same holds for manualTaxStatus further
     * down. A new object therefore has 0 in each int, including isChargeORTax and isBackup, and
     * null in invoiceDateTime until the setters are called.
     */
    private int isRestructuring;
    private int versionCode;
    public String invoiceDate;
    private String invoiceDateTime;
    private int invoiceDeleteFlag;
    /**
     * locationID, taxName and taxValueType default to an empty string, whereas the other String
     * fields without an initialiser start as null.
     */
    public String locationID = "";
    private int isChargeORTax = 0;
    private int isBackup = 0;

    public String taxName = "";
    public String taxValueType = "";
    /**
     * The only floating-point amount in the class; taxValue and taxPercentage are held as text, so
     * any arithmetic on them needs parsing first.
     */
    public double itemTotalTax;
    public int billType;

    public String invoiceItemCode;
    private int manualTaxStatus;
    public int applyTaxAfterOtherTaxes;

    public int isVat;
    public String taxPercentage;

    /**
     * The argument order puts vat_receipt before tax_method, the reverse of the six-argument
     * constructor. Both are int, so swapping them compiles and stores the values in each other's
     * fields.
     */
    public GetTaxData(String taxID, String taxCode, String taxValue, String taxStatus, int vat_receipt, String vat_registration_no, String company_registration_no, int tax_method) {
        this.taxID = taxID;
        this.taxCode = taxCode;
        this.taxValue = taxValue;
        this.taxStatus = taxStatus;
        this.taxType = 0;
        this.company_registration_no = company_registration_no;
        this.vat_registration_no = vat_registration_no;
        this.vat_receipt = vat_receipt;
        this.tax_method = tax_method;
    }

    /**
     * Leaves tax_method at 1, vat_receipt at 0 and both registration numbers empty.
     */
    public GetTaxData(String taxID, String taxCode, String taxValue, String taxStatus) {
        this.taxID = taxID;
        this.taxCode = taxCode;
        this.taxValue = taxValue;
        this.taxStatus = taxStatus;
        this.taxType = 0;
    }

    public GetTaxData(String taxID, String taxCode, String taxValue, String taxStatus, int tax_method, int vat_receipt) {
        this.taxID = taxID;
        this.taxCode = taxCode;
        this.taxValue = taxValue;
        this.taxStatus = taxStatus;
        this.tax_method = tax_method;
        this.vat_receipt = vat_receipt;
        this.taxType = 0;
    }

    /**
     * Does not set taxID, taxStatus or taxType, so the first two stay null and taxType stays at 0.
     */
    public GetTaxData(int id, String taxCode, String pCode, String taxValue, int tax_method, String invoice_number, int vat_receipt) {
        this.id = id;
        this.taxCode = taxCode;
        this.pCode = pCode;
        this.taxValue = taxValue;
        this.tax_method = tax_method;
        this.invoice_number = invoice_number;
        this.vat_receipt = vat_receipt;
    }

    /**
     * Every field keeps its declared default, so the object is filled only through the setters or
     * the public fields.
     */
    public GetTaxData() {

    }

    /**
     * gettaxID/settaxID and getTaxID/setTaxID read and write the same field. The lower-case and
     * camel-case pairs for taxCode, taxValue and taxStatus do the same, so either spelling gives
     * the same value.
     */
    public String gettaxID() {
        return taxID;
    }

    public void settaxID(String taxID) {
        this.taxID = taxID;
    }

    public String gettaxCode() {
        return taxCode;
    }

    public void settaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String gettaxValue() {
        return taxValue;
    }

    public void settaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public String gettaxStatus() {
        return taxStatus;
    }

    public void settaxStatus(String taxStatus) {
        this.taxStatus = taxStatus;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public int getAplyInvoice() {
        return aplyInvoice;
    }

    public void setAplyInvoice(int aplyInvoice) {
        this.aplyInvoice = aplyInvoice;
    }

    public String getCompany_registration_no() {
        return company_registration_no;
    }

    public void setCompany_registration_no(String company_registration_no) {
        this.company_registration_no = company_registration_no;
    }

    public String getVat_registration_no() {
        return vat_registration_no;
    }

    public void setVat_registration_no(String vat_registration_no) {
        this.vat_registration_no = vat_registration_no;
    }

    public int getVat_receipt() {
        return vat_receipt;
    }

    public void setVat_receipt(int vat_receipt) {
        this.vat_receipt = vat_receipt;
    }

    public int getTax_method() {
        return tax_method;
    }

    public void setTax_method(int tax_method) {
        this.tax_method = tax_method;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public String getOriginalLicenseKey() {
        return originalLicenseKey;
    }

    public void setOriginalLicenseKey(String originalLicenseKey) {
        this.originalLicenseKey = originalLicenseKey;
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

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getTaxValueType() {
        return taxValueType;
    }

    public void setTaxValueType(String taxValueType) {
        this.taxValueType = taxValueType;
    }

    public int getIsChargeORTax() {
        return isChargeORTax;
    }

    public void setIsChargeORTax(int isChargeORTax) {
        this.isChargeORTax = isChargeORTax;
    }

    public String getTaxID() {
        return taxID;
    }

    public void setTaxID(String taxID) {
        this.taxID = taxID;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(String taxStatus) {
        this.taxStatus = taxStatus;
    }

    public double getItemTotalTax() {
        return itemTotalTax;
    }

    public void setItemTotalTax(double itemTotalTax) {
        this.itemTotalTax = itemTotalTax;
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

    public int getApplyTaxAfterOtherTaxes() {
        return applyTaxAfterOtherTaxes;
    }

    public void setApplyTaxAfterOtherTaxes(int applyTaxAfterOtherTaxes) {
        this.applyTaxAfterOtherTaxes = applyTaxAfterOtherTaxes;
    }

    public String getInvoiceItemCode() {
        return invoiceItemCode;
    }

    public void setInvoiceItemCode(String invoiceItemCode) {
        this.invoiceItemCode = invoiceItemCode;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(String taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public int getIsVat() {
        return isVat;
    }

    public void setIsVat(int isVat) {
        this.isVat = isVat;
    }

    /**
     * The accessors are spelled BackUp while the field is isBackup; both refer to the same value.
     */
    public int getIsBackUp() {
        return isBackup;
    }

    public void setIsBackUp(int isBackup) {
        this.isBackup = isBackup;
    }

    public int getManualTaxStatus() {
        return manualTaxStatus;
    }

    public void setManualTaxStatus(int manualTaxStatus) {
        this.manualTaxStatus = manualTaxStatus;
    }
}
