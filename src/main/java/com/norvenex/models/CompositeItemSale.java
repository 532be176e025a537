/*
 * Mutable record for a composite item sold on an invoice, holding the item code, two quantities,
 * stock, location and line keys, a license key and a bill type. Fields start as empty strings or
 * zero. The copy constructor gives a field-for-field duplicate and tolerates null.
 */
package com.norvenex.models;

public class CompositeItemSale {
    private String mainInvoiceNumber = "";
    /**
     * itemQty and separateItemQty are separate doubles; nothing here relates one to the other.
     */
    private double itemQty = 0.00;
    private String itemCode = "";
    private String stockId = "";
    private String licenseKey = "";
    private double separateItemQty = 0.00;
    private String locationId = "";
    private String originalLineNo = "";
    /**
     * Plain int with default 0; this class gives no meaning to its values.
     */
    private int billType = 0;

    /**
     * Leaves every field at its default: empty strings, 0.00 quantities and bill type 0.
     */
    public CompositeItemSale() {

    }

    /**
     * A null argument leaves all defaults in place instead of throwing, so new
     * CompositeItemSale(null) matches new CompositeItemSale(). Each of the nine fields is copied;
     * the strings are shared, and being immutable they cannot change under either copy.
     */
    public CompositeItemSale(CompositeItemSale compositeItemSale) {
        if(compositeItemSale != null) {
            this.mainInvoiceNumber = compositeItemSale.mainInvoiceNumber;
            this.itemQty = compositeItemSale.itemQty;
            this.itemCode = compositeItemSale.itemCode;
            this.stockId = compositeItemSale.stockId;
            this.licenseKey = compositeItemSale.licenseKey;
            this.separateItemQty = compositeItemSale.separateItemQty;
            this.locationId = compositeItemSale.locationId;
            this.originalLineNo = compositeItemSale.originalLineNo;
            this.billType = compositeItemSale.billType;
        }
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public double getItemQty() {
        return itemQty;
    }

    public void setItemQty(double itemQty) {
        this.itemQty = itemQty;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public double getSeparateItemQty() {
        return separateItemQty;
    }

    public void setSeparateItemQty(double separateItemQty) {
        this.separateItemQty = separateItemQty;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }
}
