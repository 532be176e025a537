package com.norvenex.models;

/**
 * The customer attached to a receipt. "COM1" or an empty id stands for the default walk-in
 * customer.
 */
public class Customer1 {
    private String customerId = "";
    private String customerFirstName = "";
    private String customerLastName = "";
    private String customerCode = "";
    private String companyName = "";
    private String customerBusinessName = "";
    private String phone = "";
    private String email = "";
    private String address = "";
    private String city = "";
    private String region = "";
    private String postalCode = "";
    private String country = "";
    private String notes = "";
    private String customerBirthday = "";
    private int customerAttachToShop;
    private int loyaltyStatus;
    private String loyaltyProgram = "";
    private double loyaltyPoint;
    private double totalLoyaltyPoint;
    private double customerOutstanding;
    private String creditLimit = "";
    private int isCreditCustomer;
    private int isValidateCreditLimit;
    private String customerTIN = "";
    private String customerVAT = "";

    public Customer1() {
    }

    /**
     * Field-by-field copy. A null argument leaves every field at its default.
     */
    public Customer1(Customer1 customer1) {
        if (customer1 != null) {
            this.customerId = customer1.customerId;
            this.customerFirstName = customer1.customerFirstName;
            this.customerLastName = customer1.customerLastName;
            this.customerCode = customer1.customerCode;
            this.companyName = customer1.companyName;
            this.customerBusinessName = customer1.customerBusinessName;
            this.phone = customer1.phone;
            this.email = customer1.email;
            this.address = customer1.address;
            this.city = customer1.city;
            this.region = customer1.region;
            this.postalCode = customer1.postalCode;
            this.country = customer1.country;
            this.notes = customer1.notes;
            this.customerBirthday = customer1.customerBirthday;
            this.customerAttachToShop = customer1.customerAttachToShop;
            this.loyaltyStatus = customer1.loyaltyStatus;
            this.loyaltyProgram = customer1.loyaltyProgram;
            this.loyaltyPoint = customer1.loyaltyPoint;
            this.totalLoyaltyPoint = customer1.totalLoyaltyPoint;
            this.customerOutstanding = customer1.customerOutstanding;
            this.creditLimit = customer1.creditLimit;
            this.isCreditCustomer = customer1.isCreditCustomer;
            this.isValidateCreditLimit = customer1.isValidateCreditLimit;
            this.customerTIN = customer1.customerTIN;
            this.customerVAT = customer1.customerVAT;
        }
    }

    /**
     * First and last name separated by one space.
     */
    public String getCustomerFullName() {
        return customerFirstName + " " + customerLastName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCustomerBusinessName() {
        return customerBusinessName;
    }

    public void setCustomerBusinessName(String customerBusinessName) {
        this.customerBusinessName = customerBusinessName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public void setCustomerAttachToShop(int customerAttachToShop) {
        this.customerAttachToShop = customerAttachToShop;
    }

    public int getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public void setLoyaltyStatus(int loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
    }

    public String getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public void setLoyaltyProgram(String loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    public double getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(double loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setTotalLoyaltyPoint(double totalLoyaltyPoint) {
        this.totalLoyaltyPoint = totalLoyaltyPoint;
    }

    public double getCustomerOutstanding() {
        return customerOutstanding;
    }

    public void setCustomerOutstanding(double customerOutstanding) {
        this.customerOutstanding = customerOutstanding;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public int getIsCreditCustomer() {
        return isCreditCustomer;
    }

    public void setIsCreditCustomer(int isCreditCustomer) {
        this.isCreditCustomer = isCreditCustomer;
    }

    public int getIsValidateCreditLimit() {
        return isValidateCreditLimit;
    }

    public void setIsValidateCreditLimit(int isValidateCreditLimit) {
        this.isValidateCreditLimit = isValidateCreditLimit;
    }

    public String getCustomerTIN() {
        return customerTIN;
    }

    public void setCustomerTIN(String customerTIN) {
        this.customerTIN = customerTIN;
    }

    public String getCustomerVAT() {
        return customerVAT;
    }

    public void setCustomerVAT(String customerVAT) {
        this.customerVAT = customerVAT;
    }
}
