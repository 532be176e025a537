package com.norvenex.models;

/**
 * A payment taken in an alternative currency for one invoice.
 */
public class AlternativeCurrencyWiseSale {
    private int id;
    private String appKey = "";
    private String mainInvoiceNumber = "";
    private String dateTime = "";
    private double amount;
    private String paymentType = "";
    private String alternativeCurrencyCode = "";
    private double alternativeCurrencyRate;
    private double balance;
    private String paymentMethodName = "";
    private String uniqueId = "";

    public AlternativeCurrencyWiseSale() {
    }

    /**
     * Field-by-field copy. A null argument leaves every field at its default.
     */
    public AlternativeCurrencyWiseSale(AlternativeCurrencyWiseSale alternativeCurrencyWiseSale) {
        if (alternativeCurrencyWiseSale != null) {
            this.id = alternativeCurrencyWiseSale.id;
            this.appKey = alternativeCurrencyWiseSale.appKey;
            this.mainInvoiceNumber = alternativeCurrencyWiseSale.mainInvoiceNumber;
            this.dateTime = alternativeCurrencyWiseSale.dateTime;
            this.amount = alternativeCurrencyWiseSale.amount;
            this.paymentType = alternativeCurrencyWiseSale.paymentType;
            this.alternativeCurrencyCode = alternativeCurrencyWiseSale.alternativeCurrencyCode;
            this.alternativeCurrencyRate = alternativeCurrencyWiseSale.alternativeCurrencyRate;
            this.balance = alternativeCurrencyWiseSale.balance;
            this.paymentMethodName = alternativeCurrencyWiseSale.paymentMethodName;
            this.uniqueId = alternativeCurrencyWiseSale.uniqueId;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getAlternativeCurrencyCode() {
        return alternativeCurrencyCode;
    }

    public void setAlternativeCurrencyCode(String alternativeCurrencyCode) {
        this.alternativeCurrencyCode = alternativeCurrencyCode;
    }

    public double getAlternativeCurrencyRate() {
        return alternativeCurrencyRate;
    }

    public void setAlternativeCurrencyRate(double alternativeCurrencyRate) {
        this.alternativeCurrencyRate = alternativeCurrencyRate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
