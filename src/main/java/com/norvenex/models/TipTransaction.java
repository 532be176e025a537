/*
 * Records a tip added to a sale: cashier and employee, licence key, temporary and main invoice
 * numbers, invoice and tip amounts, payment type and gateway, and backup and version flags. The
 * copy constructor and clone both build a new instance field by field.
 */
package com.norvenex.models;

public class TipTransaction implements Cloner<TipTransaction> {

    private long id;
    private String cashierName;
    private String employeeId;
    private String licenceKey;
    private String tempInvoiceNumber;
    private String mainInvoiceNumber;
    /**
     * A string, while tipAmount is a double, so the two must be converted before they can be
     * compared or added.
     */
    private String invoiceAmount;
    private double tipAmount;
    private String paymentType;
    private String paymentGateway;
    private String createdAt;
    /**
     * Int flags rather than booleans; this class defines no value other than the default 0.
     */
    private int isBackUp;
    private int isRestructuring;
    private int versionCode;

    public TipTransaction() {
    }

    /**
     * Copies all fourteen fields. A null argument leaves every field at its default: null for
     * strings and 0 for numbers. String references are shared, but because Strings are immutable,
     * changing a field on one copy never alters the other.
     */
    public TipTransaction(TipTransaction transaction) {
        if (transaction != null) {
            this.id = transaction.id;
            this.cashierName = transaction.cashierName;
            this.employeeId = transaction.employeeId;
            this.licenceKey = transaction.licenceKey;
            this.tempInvoiceNumber = transaction.tempInvoiceNumber;
            this.mainInvoiceNumber = transaction.mainInvoiceNumber;
            this.invoiceAmount = transaction.invoiceAmount;
            this.tipAmount = transaction.tipAmount;
            this.paymentType = transaction.paymentType;
            this.paymentGateway = transaction.paymentGateway;
            this.createdAt = transaction.createdAt;
            this.isBackUp = transaction.isBackUp;
            this.isRestructuring = transaction.isRestructuring;
            this.versionCode = transaction.versionCode;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    /**
     * Reads employeeId, the same field as getEmployeeId. There is no separate name field, so
     * setEmployeeName and setEmployeeId overwrite each other.
     */
    public String getEmployeeName() {
        return employeeId;
    }

    public void setEmployeeName(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public String getTempInvoiceNumber() {
        return tempInvoiceNumber;
    }

    public void setTempInvoiceNumber(String tempInvoiceNumber) {
        this.tempInvoiceNumber = tempInvoiceNumber;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public int getIsBackUp() {
        return isBackUp;
    }

    public void setIsBackUp(int isBackUp) {
        this.isBackUp = isBackUp;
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

    /**
     * Copies the argument, not this object: x.clone(y) returns a copy of y and ignores x, and
     * clone(null) returns an instance with all default values.
     */
    @Override
    public TipTransaction clone(TipTransaction tipTransaction) {
        return new TipTransaction(tipTransaction);
    }
}
