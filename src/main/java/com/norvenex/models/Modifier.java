/*
 * Holds one modifier line: its code, name, cost, price and quantities, plus the invoice, location,
 * license and audit strings that tie it to a bill. A modifier can be built empty with the field
 * defaults or copied from another. The wrapper is the only state not copied; it is created on
 * first request by getModifierWrapper and then reused for this instance.
 */
package com.norvenex.models;

import com.norvenex.wrappers.ModifierWrapper;

public class Modifier {

    /**
     * Stays null until getModifierWrapper first runs. The copy constructor leaves it null, so a
     * copy gets its own wrapper instead of sharing the source's.
     */
    private ModifierWrapper modifierWrapper;
    /**
     * String fields start as empty strings rather than null, so an empty modifier can be read and
     * concatenated without null checks.
     */
    private int id = 0;
    private int isSelect = 0;
    private String code = "";
    private String mainInvoiceNumber = "";
    private String name = "";
    private double cost = 0.0;
    private double price = 0.0;
    private double qty = 0.0;
    private String licenseKey = "";
    private String locationId = "";
    /**
     * Defaults to 1, unlike the other numeric fields, which start at zero.
     */
    private int billType = 1;
    private String originalLineNo = "";
    private String dateTime = "";
    private String user = "";
    private String productCode = "";
    /**
     * These five fields have no initializer, so they start at Java defaults: zero for the numbers
     * and null for uniqueID, unlike the empty-string defaults above.
     */
    private int status;
    private int isBackup;
    private String uniqueID;
    private double itemQty;
    private double dualPrice;

    /**
     * Copies all twenty data fields from the source one by one. Strings are shared references,
     * which is harmless because String is immutable. The argument must be non-null; a null source
     * fails on the first field access with a NullPointerException.
     */
    public Modifier(Modifier modifier) {
        this.id = modifier.id;
        this.isSelect = modifier.isSelect;
        this.code = modifier.code;
        this.mainInvoiceNumber = modifier.mainInvoiceNumber;
        this.name = modifier.name;
        this.cost = modifier.cost;
        this.price = modifier.price;
        this.qty = modifier.qty;
        this.licenseKey = modifier.licenseKey;
        this.locationId = modifier.locationId;
        this.billType = modifier.billType;
        this.originalLineNo = modifier.originalLineNo;
        this.dateTime = modifier.dateTime;
        this.user = modifier.user;
        this.status = modifier.status;
        this.isBackup = modifier.isBackup;
        this.uniqueID = modifier.uniqueID;
        this.productCode = modifier.productCode;
        this.itemQty = modifier.itemQty;
        this.dualPrice = modifier.dualPrice;
    }

    /**
     * Leaves every field at its declared default, for example billType 1, empty strings and zero
     * amounts.
     */
    public Modifier() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Builds the wrapper around this modifier on first call and caches it. Later calls return the
     * same instance until setModifierWrapper replaces it.
     */
    public ModifierWrapper getModifierWrapper() {
        if (modifierWrapper == null) {
            modifierWrapper = new ModifierWrapper(this);
        }
        return modifierWrapper;
    }

    /**
     * Passing null clears the cache, so the next getModifierWrapper call builds a fresh wrapper.
     */
    public void setModifierWrapper(ModifierWrapper modifierWrapper) {
        this.modifierWrapper = modifierWrapper;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getItemQty() {
        return itemQty;
    }

    public void setItemQty(double itemQty) {
        this.itemQty = itemQty;
    }

    public double getDualPrice() {
        return dualPrice;
    }

    public void setDualPrice(double dualPrice) {
        this.dualPrice = dualPrice;
    }
}
