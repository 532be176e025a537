/*
 * Holds one payment entry's identifiers, invoice references, cashier name and a double amount as
 * private fields with plain getters and setters. Every String field starts as an empty string and
 * the amount starts at 0.00, so a getter returns null only if a setter stored null. The copy
 * constructor copies each of the sixteen fields from another instance, and clone(value) delegates
 * to it. The copy is therefore built from the argument, not from the object clone is called on.
 * Since the fields are Strings and a double, a copy shares no mutable state with its source.
 */
package com.norvenex.models;

public class DualPriceDiscountPayment implements Cloner<DualPriceDiscountPayment> {

    private String id = "";
    private String uniqueID  = "";
    private String paymentId = "";
    private String paymentMethodId  = "";
    private String paymentMethodName  = "";
    private String terminalKey      = "";
    private String locationID       = "";
    private String mainInvoiceNumber = "";
    private String invoiceLineNo     = "";
    private String invoiceItemCode   = "";
    private String invoiceDateTime   = "";
    /**
     * The delete flag, bill data type and version code are Strings here, while DualPricingInvoice
     * stores fields of the same names as int, so moving values between the two needs conversion.
     */
    private String invoiceDeleteFlag = "";
    private String invoiceCashierName = "";
    private String billDataType = "";
    private String versionCode  = "";
    /**
     * Amount is the only numeric field and starts at 0.00. Nothing here checks its sign or
     * rounding.
     */
    private double amount = 0.00;

    public DualPriceDiscountPayment() {
    }

    /**
     * A null argument is accepted and skips every copy, so the result has the same empty defaults
     * as the no-argument constructor.
     */
    public DualPriceDiscountPayment(DualPriceDiscountPayment value){
        if(value!=null){
            this.id                   = value.id;
            this.uniqueID             = value.uniqueID;
            this.paymentId            = value.paymentId;
            this.paymentMethodId      = value.paymentMethodId;
            // This field goes through its getter and setter instead of direct field access. That
            // means any logic later put in those accessors also runs when copying, while the other
            // fields bypass them.
            this.setPaymentMethodName(value.getPaymentMethodName());
            this.terminalKey          = value.terminalKey;
            this.locationID           = value.locationID;
            this.mainInvoiceNumber    = value.mainInvoiceNumber;
            this.invoiceLineNo        = value.invoiceLineNo;
            this.invoiceItemCode      = value.invoiceItemCode;
            this.invoiceDateTime      = value.invoiceDateTime;
            this.invoiceDeleteFlag    = value.invoiceDeleteFlag;
            this.invoiceCashierName   = value.invoiceCashierName;
            this.billDataType         = value.billDataType;
            this.versionCode          = value.versionCode;
            this.amount               = value.amount;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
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

    public String getInvoiceDateTime() {
        return invoiceDateTime;
    }

    public void setInvoiceDateTime(String invoiceDateTime) {
        this.invoiceDateTime = invoiceDateTime;
    }

    public String getInvoiceDeleteFlag() {
        return invoiceDeleteFlag;
    }

    public void setInvoiceDeleteFlag(String invoiceDeleteFlag) {
        this.invoiceDeleteFlag = invoiceDeleteFlag;
    }

    public String getInvoiceCashierName() {
        return invoiceCashierName;
    }

    public void setInvoiceCashierName(String invoiceCashierName) {
        this.invoiceCashierName = invoiceCashierName;
    }

    public String getBillDataType() {
        return billDataType;
    }

    public void setBillDataType(String billDataType) {
        this.billDataType = billDataType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    @Override
    public DualPriceDiscountPayment clone(DualPriceDiscountPayment value) {
        return new DualPriceDiscountPayment(value);
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }
}
