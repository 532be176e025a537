/*
 * Carries one invoice line's dual-pricing data as a plain bean of private fields with getter and
 * setter pairs. No method computes, converts or validates anything. Price, cost, total, subtotal
 * and the dual pricing value are kept as Strings, the item quantity is a double, and the flags and
 * codes are ints. Callers therefore parse the Strings before doing arithmetic and format numbers
 * back before setting them. Unlike DualPriceDiscountPayment there is no copy constructor or clone,
 * so code that passes an instance around shares and mutates the same object.
 */
package com.norvenex.models;

public class DualPricingInvoice {

    private String  invoiceDualPricingTableID = "";
    private String  terminalKey = "";
    private String  locationID  = "";
    private String  invoiceDualPricingUniqueID = "";
    private String  invoiceMainNumber   = "";
    private String  invoiceLineNo = "";
    private String  invoiceItemCode = "";
    private String  invoiceItemTypeNumber = "";
    /**
     * Price and cost are stored as text. For example, setting "12.50" keeps exactly that String,
     * and the empty default makes Double.parseDouble throw NumberFormatException, so readers must
     * handle the unset case.
     */
    private String  invoicePrice    = "";
    private String  invoiceItemCost = "";
    /**
     * This is free text. DualPricingSettings keeps its field of the same name defaulted to its
     * PERCENTAGE constant, but nothing here checks the value against those constants.
     */
    private String  dualPricingValueType = "";
    /**
     * This is a String here but a double in DualPricingSettings, so copying from settings needs
     * String conversion, and reading it back needs parsing that fails on the empty default.
     */
    private String  dualPricingValue = "";
    /**
     * These three markers are ints defaulting to 0, and the setters accept any int with no range
     * check.
     */
    private int     isComposite = 0;
    private int     isProduction = 0;
    private int     isCombo = 0;
    /**
     * The total and subtotal are independent Strings, and nothing keeps them consistent with price
     * times invoiceItemQty.
     */
    private String  invoiceTotal = "";
    private String  invoiceDateTime = "";
    /**
     * This is an int here, while DualPriceDiscountPayment and InvoiceSignatureModel use a String
     * and an int respectively for fields with this name.
     */
    private int     invoiceDeleteFlag = 0;
    private String  invoiceCashierName    = "";
    private int     billDataType = 0;
    private int     versionCode = 0;
    /**
     * The quantity is the one numeric amount on this class and, as a double, can hold fractional
     * quantities such as 0.5.
     */
    private double  invoiceItemQty = 0;
    private String  invoiceSubTotal = "";

    public DualPricingInvoice() {
    }

    public String getInvoiceDualPricingTableID() {
        return invoiceDualPricingTableID;
    }

    public void setInvoiceDualPricingTableID(String invoiceDualPricingTableID) {
        this.invoiceDualPricingTableID = invoiceDualPricingTableID;
    }

    public String getTerminalKey() {
        return terminalKey;
    }

    public void setTerminalKey(String terminalKey) {
        this.terminalKey = terminalKey;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getInvoiceDualPricingUniqueID() {
        return invoiceDualPricingUniqueID;
    }

    public void setInvoiceDualPricingUniqueID(String invoiceDualPricingUniqueID) {
        this.invoiceDualPricingUniqueID = invoiceDualPricingUniqueID;
    }

    public String getInvoiceMainNumber() {
        return invoiceMainNumber;
    }

    public void setInvoiceMainNumber(String invoiceMainNumber) {
        this.invoiceMainNumber = invoiceMainNumber;
    }

    public String getInvoiceLineNo() {
        return invoiceLineNo;
    }

    public void setInvoiceLineNo(String invoiceLineNo) {
        this.invoiceLineNo = invoiceLineNo;
    }

    public String getInvoiceItemCode() {
        return invoiceItemCode;
    }

    public void setInvoiceItemCode(String invoiceItemCode) {
        this.invoiceItemCode = invoiceItemCode;
    }

    public String getInvoiceItemTypeNumber() {
        return invoiceItemTypeNumber;
    }

    public void setInvoiceItemTypeNumber(String invoiceItemTypeNumber) {
        this.invoiceItemTypeNumber = invoiceItemTypeNumber;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    /**
     * The text is stored exactly as passed, including null, with no trimming or number check.
     */
    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getInvoiceItemCost() {
        return invoiceItemCost;
    }

    public void setInvoiceItemCost(String invoiceItemCost) {
        this.invoiceItemCost = invoiceItemCost;
    }

    public String getDualPricingValueType() {
        return dualPricingValueType;
    }

    public void setDualPricingValueType(String dualPricingValueType) {
        this.dualPricingValueType = dualPricingValueType;
    }

    public String getDualPricingValue() {
        return dualPricingValue;
    }

    public void setDualPricingValue(String dualPricingValue) {
        this.dualPricingValue = dualPricingValue;
    }

    public int getIsComposite() {
        return isComposite;
    }

    public void setIsComposite(int isComposite) {
        this.isComposite = isComposite;
    }

    public int getIsProduction() {
        return isProduction;
    }

    public void setIsProduction(int isProduction) {
        this.isProduction = isProduction;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(int isCombo) {
        this.isCombo = isCombo;
    }

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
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

    public String getInvoiceCashierName() {
        return invoiceCashierName;
    }

    public void setInvoiceCashierName(String invoiceCashierName) {
        this.invoiceCashierName = invoiceCashierName;
    }

    public int getBillDataType() {
        return billDataType;
    }

    public void setBillDataType(int billDataType) {
        this.billDataType = billDataType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public double getInvoiceItemQty() {
        return invoiceItemQty;
    }

    public void setInvoiceItemQty(double invoiceItemQty) {
        this.invoiceItemQty = invoiceItemQty;
    }

    public String getInvoiceSubTotal() {
        return invoiceSubTotal;
    }

    public void setInvoiceSubTotal(String invoiceSubTotal) {
        this.invoiceSubTotal = invoiceSubTotal;
    }
}
