/*
 * Holds one tax or charge entry as mutable fields, along with integer and string code constants.
 * Instances start from the field defaults, are filled in through setters, and are copied through
 * the copy constructor, which clone delegates to. Apart from getIsVat, getItemTaxTotal is the only
 * accessor that does more than return its field: it passes the stored total through
 * Utility.cleanDouble. No method here computes tax from the percentage, value or mode fields; they
 * only hold what callers supply.
 */
package com.norvenex.models;

import com.norvenex.util.Utility;
import com.norvenex.wrappers.ItemTaxWrapper;

/**
 * clone from Cloner copies its argument, not the receiver, so any ItemTax instance can produce a
 * copy of any other.
 */
public class ItemTax implements Cloner<ItemTax>{
    /**
     * These are six distinct codes from -1 to 4. Code 0 is the auto-on code and is also the
     * starting value of manualTaxStatus.
     */
    public static final int TAX_STATUS_AUTO_ON = 0;
    public static final int TAX_STATUS_AUTO_OFF = -1;
    public static final int TAX_STATUS_ITEM_WISE_MANUALLY_ON = 1;
    public static final int TAX_STATUS_ITEM_WISE_MANUALLY_OFF = 2;
    public static final int TAX_STATUS_RECEIPT_WISE_MANUALLY_ON = 3;
    public static final int TAX_STATUS_RECEIPT_WISE_MANUALLY_OFF = 4;
    private ItemTaxWrapper itemTaxWrapper;

    /**
     * Most String fields start as empty strings rather than null; taxCategoryCode is the
     * exception.
     */
    private String mainInvoiceNumber = "";
    private String taxCode = "";
    private String taxName = "";
    private String taxValue = "";
    private String productCode = "";
    /**
     * Starts at 1, the same number as itemTaxAddedToThePrice. Nothing in this class checks that a
     * stored mode is one of the itemTax codes.
     */
    private int taxMode = 1;
    private int isVat = 0;
    private int isEnable = 1;
    /**
     * taxPercentage and taxValue are stored independently, one as a double and one as a String,
     * and no setter keeps them in step.
     */
    private double taxPercentage = 0;
    /**
     * Stored exactly as set; only the getter applies Utility.cleanDouble.
     */
    private double itemTaxTotal = 0;
    private String locationId = "";
    private int billType = 1;
    private String licenseKey = "";
    private String originalLineNumber = "";
    /**
     * Uses PERCENTAGE before its declaration, which Java allows for a static final constant. The
     * other value type offered here is VALUE.
     */
    private String taxValueType= PERCENTAGE;
    /**
     * Starts at 0, which matches taxBeforeTax rather than taxAfterTax.
     */
    private int taxApplyTime = 0;
    private String vatRegistrationNumber = "";
    private String companyRegistrationNumber = "";
    /**
     * Starts at 0, which matches typeTax rather than typeCharge.
     */
    private int isChargeORTax = 0;
    private int isTaxPriceChange = 0;
    /**
     * Has no initializer, so it starts at Java's int default of 0.
     */
    private int applyAutomaticallyProducts;
    /**
     * Has no initializer, so unlike the other String fields it is null until setTaxCategoryCode is
     * called. Copies of an untouched instance keep that null.
     */
    private String taxCategoryCode;
    private int isBackup = 0;
    private int manualTaxStatus=0;

    public static final int taxBeforeTax = 0;
    public static final int taxAfterTax = 1;
    public static final String PERCENTAGE ="Percentage";
    public static final String VALUE ="Value";
    public static final int typeTax = 0;
    public static final int typeCharge = 1;

    /**
     * The item tax codes are -1, 1, 2 and 3, with no 0, so an int left at its zero default matches
     * none of them.
     */
    public static final int itemTaxNotDefine = -1;
    public static final int itemTaxAddedToThePrice = 1;
    public static final int itemTaxIncludedInThePrice = 2;
    public static final int itemTaxFixCharge = 3;

    /**
     * Leaves every field at its declared default.
     */
    public ItemTax() {
    }

    /**
     * A null source is ignored and the copy keeps every default, so new ItemTax(null) matches new
     * ItemTax(). itemTaxWrapper is not copied, so the new object's wrapper is null. itemTaxTotal
     * is copied raw, without Utility.cleanDouble.
     */
    public ItemTax(ItemTax itemTax) {
        if(itemTax != null) {
            this.mainInvoiceNumber = itemTax.mainInvoiceNumber;
            this.taxCode = itemTax.taxCode;
            this.taxName = itemTax.taxName;
            this.taxValue = itemTax.taxValue;
            this.productCode = itemTax.productCode;
            this.taxMode = itemTax.taxMode;
            this.isVat = itemTax.isVat;
            this.isEnable = itemTax.isEnable;
            this.taxPercentage = itemTax.taxPercentage;
            this.itemTaxTotal = itemTax.itemTaxTotal;
            this.locationId = itemTax.locationId;
            this.billType = itemTax.billType;
            this.licenseKey = itemTax.licenseKey;
            this.originalLineNumber = itemTax.originalLineNumber;
            this.taxValueType = itemTax.taxValueType;
            this.taxApplyTime = itemTax.taxApplyTime;
            this.vatRegistrationNumber = itemTax.vatRegistrationNumber;
            this.companyRegistrationNumber = itemTax.companyRegistrationNumber;
            this.isChargeORTax = itemTax.isChargeORTax;
            this.isTaxPriceChange = itemTax.isTaxPriceChange;
            this.applyAutomaticallyProducts = itemTax.applyAutomaticallyProducts;
            this.taxCategoryCode = itemTax.taxCategoryCode;
            this.manualTaxStatus = itemTax.manualTaxStatus;
            this.isBackup = itemTax.isBackup;
        }
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getTaxMode() {
        return taxMode;
    }

    public void setTaxMode(int taxMode) {
        this.taxMode = taxMode;
    }

    // Always reports non-VAT regardless of the stored value
    public int getIsVat() {
        return 0;
    }

    public void setIsVat(int isVat) {
        this.isVat = isVat;
    }



    public double getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public double getItemTaxTotal() {
        // For example, after setItemTaxTotal(x) this returns Utility.cleanDouble(x), not
        // necessarily x itself.
        return Utility.cleanDouble(itemTaxTotal);
    }

    public void setItemTaxTotal(double itemTaxTotal) {
        this.itemTaxTotal = itemTaxTotal;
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

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getOriginalLineNumber() {
        return originalLineNumber;
    }

    public void setOriginalLineNumber(String originalLineNumber) {
        this.originalLineNumber = originalLineNumber;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getTaxValueType() {
        return taxValueType;
    }

    public void setTaxValueType(String taxValueType) {
        this.taxValueType = taxValueType;
    }

    public int getTaxApplyTime() {
        return taxApplyTime;
    }

    public void setTaxApplyTime(int taxApplyTime) {
        this.taxApplyTime = taxApplyTime;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getVatRegistrationNumber() {
        return vatRegistrationNumber;
    }

    public void setVatRegistrationNumber(String vatRegistrationNumber) {
        this.vatRegistrationNumber = vatRegistrationNumber;
    }

    public String getCompanyRegistrationNumber() {
        return companyRegistrationNumber;
    }

    public void setCompanyRegistrationNumber(String companyRegistrationNumber) {
        this.companyRegistrationNumber = companyRegistrationNumber;
    }

    public int getIsChargeORTax() {
        return isChargeORTax;
    }

    public void setIsChargeORTax(int isChargeORTax) {
        this.isChargeORTax = isChargeORTax;
    }

    public int getIsTaxPriceChange() {
        return isTaxPriceChange;
    }

    public void setIsTaxPriceChange(int taxPriceChange) {
        this.isTaxPriceChange = taxPriceChange;
    }

    public int getApplyAutomaticallyProducts() {
        return applyAutomaticallyProducts;
    }

    public void setApplyAutomaticallyProducts(int applyAutomaticallyProducts) {
        this.applyAutomaticallyProducts = applyAutomaticallyProducts;
    }

    public String getTaxCategoryCode() {
        return taxCategoryCode;
    }

    public void setTaxCategoryCode(String taxCategoryCode) {
        this.taxCategoryCode = taxCategoryCode;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    @Override
    public ItemTax clone(ItemTax obj) {
        // The result depends only on obj, and clone(null) gives a default ItemTax. To copy an
        // instance, pass it in, as in tax.clone(tax).
        return new ItemTax(obj);
    }

    public int getManualTaxStatus() {
        return manualTaxStatus;
    }

    public void setManualTaxStatus(int manualTaxStatus) {
        this.manualTaxStatus = manualTaxStatus;
    }
}
