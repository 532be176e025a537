package com.norvenex.adapter;

/**
 * Loyalty points earned or redeemed on one invoice, read for upload.
 */
public class LoyaltyPoint {
    private int id;
    private String mainInvoiceNumber;
    private String cusId;
    private String date;
    private double invoiceValue;
    private double point;
    private String level;
    private double eranPoint;
    private double redeemPoint;
    private String dataType;
    private double rate;
    private double affectedBillValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getEranPoint() {
        return eranPoint;
    }

    public void setEranPoint(double eranPoint) {
        this.eranPoint = eranPoint;
    }

    public double getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(double redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setAffectedBillValue(double affectedBillValue) {
        this.affectedBillValue = affectedBillValue;
    }
}
