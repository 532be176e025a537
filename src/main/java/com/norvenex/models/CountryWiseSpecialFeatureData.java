/*
 * Mutable settings record keyed by a country name, made of one string and eleven int fields with
 * plain getters and setters. There is no explicit constructor and there are no initializers, so a
 * new instance has a null country name and every int at 0 until set. The class checks no values,
 * so any int, including a negative one, is stored as given.
 */
package com.norvenex.models;

public class CountryWiseSpecialFeatureData {
    /**
     * Null until setCountryName is called, so callers comparing it should guard against null.
     */
    private String countryName;
    private int paymentGateway;
    private int itemClassificationCode;
    private int taxCategoryCode;
    /**
     * vatNumber, tinNumber, customerIdNumber and brnNumber are ints here, so they hold whole
     * numbers only, within int range.
     */
    private int vatNumber;
    private int tinNumber;
    private int myInvoice2u;
    private int customerIdType;
    private int customerIdNumber;
    private int brnNumber;
    /**
     * Like the fields above, these two read 0 on a fresh instance.
     */
    private int isAllUsersLoginBlock;
    private int isEnable;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(int paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public int getItemClassificationCode() {
        return itemClassificationCode;
    }

    public void setItemClassificationCode(int itemClassificationCode) {
        this.itemClassificationCode = itemClassificationCode;
    }

    public int getTaxCategoryCode() {
        return taxCategoryCode;
    }

    public void setTaxCategoryCode(int taxCategoryCode) {
        this.taxCategoryCode = taxCategoryCode;
    }

    public int getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(int vatNumber) {
        this.vatNumber = vatNumber;
    }

    public int getTinNumber() {
        return tinNumber;
    }

    public void setTinNumber(int tinNumber) {
        this.tinNumber = tinNumber;
    }

    public int getMyInvoice2u() {
        return myInvoice2u;
    }

    public void setMyInvoice2u(int myInvoice2u) {
        this.myInvoice2u = myInvoice2u;
    }

    public int getCustomerIdType() {
        return customerIdType;
    }

    public void setCustomerIdType(int customerIdType) {
        this.customerIdType = customerIdType;
    }

    public int getCustomerIdNumber() {
        return customerIdNumber;
    }

    public void setCustomerIdNumber(int customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public int getBrnNumber() {
        return brnNumber;
    }

    public void setBrnNumber(int brnNumber) {
        this.brnNumber = brnNumber;
    }

    public int getIsAllUsersLoginBlock() {
        return isAllUsersLoginBlock;
    }

    public void setIsAllUsersLoginBlock(int isAllUsersLoginBlock) {
        this.isAllUsersLoginBlock = isAllUsersLoginBlock;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
