/*
 * Records loyalty points for one receipt: invoice number, date, customer, receipt amount, points
 * added, earned and redeemed, loyalty level, a data type and a rate. It is a plain mutable holder
 * whose copy constructor and clone duplicate all ten fields; no arithmetic ties the point fields
 * together here.
 */
package com.norvenex.models;

public class ReceiptPoint implements Cloner<ReceiptPoint> {

    /**
     * Each constant's value is its own name; dataType is a plain String, so nothing restricts it
     * to these three.
     */
    public static final String CN = "CN";
    public static final String CR = "CR";
    public static final String INVOICE = "INVOICE";

    private String mainInvoiceNumber = "";
    private String date = "";
    private String customerId = "";
    private double receiptAmount = 0.0;
    private double addedPoint = 0.0;
    private String loyaltyLevel = "";
    private double earnPoint = 0.0;
    private double redeemPoint = 0.0;
    /**
     * Unlike the other string fields, dataType has no initializer and is null until set; rate
     * starts at 0.0.
     */
    private String dataType;
    private double rate;

    public ReceiptPoint() {
    }

    /**
     * Copies every field by direct access, ten in all; the strings are immutable, so the copy is
     * independent. A null source leaves the defaults: empty strings, zeros and a null dataType.
     */
    public ReceiptPoint(ReceiptPoint receiptPoint) {
        if (receiptPoint != null) {
            this.mainInvoiceNumber = receiptPoint.mainInvoiceNumber;
            this.date = receiptPoint.date;
            this.customerId = receiptPoint.customerId;
            this.receiptAmount = receiptPoint.receiptAmount;
            this.addedPoint = receiptPoint.addedPoint;
            this.loyaltyLevel = receiptPoint.loyaltyLevel;
            this.earnPoint = receiptPoint.earnPoint;
            this.redeemPoint = receiptPoint.redeemPoint;
            this.dataType = receiptPoint.dataType;
            this.rate = receiptPoint.rate;
        }
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public double getAddedPoint() {
        return addedPoint;
    }

    public void setAddedPoint(double addedPoint) {
        this.addedPoint = addedPoint;
    }

    public String getLoyaltyLevel() {
        return loyaltyLevel;
    }

    public void setLoyaltyLevel(String loyaltyLevel) {
        this.loyaltyLevel = loyaltyLevel;
    }

    public double getEarnPoint() {
        return earnPoint;
    }

    public void setEarnPoint(double earnPoint) {
        this.earnPoint = earnPoint;
    }

    public double getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(double redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    /**
     * Returns a copy of the argument, not of this object; passing null gives a ReceiptPoint with
     * default values.
     */
    @Override
    public ReceiptPoint clone(ReceiptPoint receiptPoint) {
        return new ReceiptPoint(receiptPoint);
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
