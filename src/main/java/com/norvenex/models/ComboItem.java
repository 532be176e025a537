/*
 * Mutable line for one product inside a combo sale, carrying quantities, stock and location keys,
 * flags stored as ints, a list of composite parts and a lazily built wrapper. Every field starts
 * at zero or an empty string or list, so a fresh item's getters return non-null values. The copy
 * constructor duplicates scalar fields only, and getComboItemWrapper ties one wrapper to each
 * instance.
 */
package com.norvenex.models;

import com.norvenex.wrappers.ComboItemWrapper;

import java.util.ArrayList;
import java.util.List;

public class ComboItem {
    private int id = 0;
    private String mainInvoiceNumber = "";
    private String comboCode = "";
    private String comboName = "";
    private String poolId = "";
    private String poolName = "";
    private String productCode = "";
    private String productName = "";
    /**
     * separateItemQty, itemQty and inHandQty are doubles defaulting to 0.00; the class does no
     * arithmetic on them, and the copy constructor keeps all three.
     */
    private double separateItemQty = 0.00;
    private double itemQty = 0.00;
    private double inHandQty = 0.00;
    private String stockId = "";
    private String licenseKey = "";
    private String uniqueId = "";
    /**
     * Int flags defaulting to 0; the class does not restrict their range.
     */
    private int isComposite = 0;
    private int isProduction = 0;
    private int billType = 0;
    private int stockControl = 0;
    private String originalLineNo = "";
    private String locationId = "";
    /**
     * Built on first request by getComboItemWrapper, not at construction.
     */
    private ComboItemWrapper comboItemWrapper;
    /**
     * Starts empty and is handed out directly, so changes made through getCompositeItemList alter
     * this item's own list.
     */
    private List<CompositeItem> compositeItemList = new ArrayList<>();

    public ComboItem() {

    }

    /**
     * Copies scalar fields one by one; a null argument throws NullPointerException on the first
     * field read. poolName, compositeItemList and the wrapper are not copied, so the new item gets
     * an empty poolName, its own empty list and, later, its own wrapper built around itself rather
     * than around the source.
     */
    public ComboItem(ComboItem comboItem) {
        this.id = comboItem.id;
        this.mainInvoiceNumber = comboItem.mainInvoiceNumber;
        this.comboCode = comboItem.comboCode;
        this.comboName = comboItem.comboName;
        this.poolId = comboItem.poolId;
        this.productCode = comboItem.productCode;
        this.productName = comboItem.productName;
        this.separateItemQty = comboItem.separateItemQty;
        this.itemQty = comboItem.itemQty;
        this.stockId = comboItem.stockId;
        this.licenseKey = comboItem.licenseKey;
        this.uniqueId = comboItem.uniqueId;
        this.isComposite = comboItem.isComposite;
        this.isProduction = comboItem.isProduction;
        this.billType = comboItem.billType;
        this.originalLineNo = comboItem.originalLineNo;
        this.locationId = comboItem.locationId;
        this.inHandQty = comboItem.inHandQty;
        this.stockControl = comboItem.stockControl;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getComboCode() {
        return comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getSeparateItemQty() {
        return separateItemQty;
    }

    public void setSeparateItemQty(double separateItemQty) {
        this.separateItemQty = separateItemQty;
    }

    public double getItemQty() {
        return itemQty;
    }

    public void setItemQty(double itemQty) {
        this.itemQty = itemQty;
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

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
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

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Builds the wrapper around this item on first call and caches it, so later calls return the
     * same object. If setComboItemWrapper stores null, the next call builds a new one; a wrapper
     * set from elsewhere is returned as is, even if it wraps another item.
     */
    public ComboItemWrapper getComboItemWrapper() {
        if (comboItemWrapper == null) {
            comboItemWrapper = new ComboItemWrapper(this);
            return comboItemWrapper;
        } else {
            return comboItemWrapper;
        }
    }

    public void setComboItemWrapper(ComboItemWrapper comboItemWrapper) {
        this.comboItemWrapper = comboItemWrapper;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public double getInHandQty() {
        return inHandQty;
    }

    public void setInHandQty(double inHandQty) {
        this.inHandQty = inHandQty;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStockControl() {
        return stockControl;
    }

    public void setStockControl(int stockControl) {
        this.stockControl = stockControl;
    }

    public List<CompositeItem> getCompositeItemList() {
        return compositeItemList;
    }

    /**
     * Stores the given list by reference; passing null makes getCompositeItemList return null.
     */
    public void setCompositeItemList(List<CompositeItem> compositeItemList) {
        this.compositeItemList = compositeItemList;
    }
}
