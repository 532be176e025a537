/*
 * Discount applied to a sale line, extending a discount plan with the calculated amount, location,
 * line number, bill type, record type, license key, row id and invoice number. Copying goes
 * through the copy constructor, which first copies the plan fields in the parent and then its own,
 * and clone simply delegates to it. A lazily built wrapper is attached per instance and is not
 * carried into copies.
 */
package com.norvenex.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.norvenex.util.Constant;
import com.norvenex.wrappers.DiscountWrapper;

public class Discount1 extends DiscountPlan implements Cloner<Discount1> {
    private static final String TAG = "DiscountPlan";

    public static String DISCOUNT_TYPE_PERCENTAGE = "Percentage";
    public static String DISCOUNT_TYPE_VALUE = "Value";

    private double calculatedDiscountValue = 0.00;
    private String locationId = "";
    private String originalLineNo = "";
    private int billType = 0;

    /**
     * Defaults to the item-discount record type from Constant; the setter logs each change.
     */
    private int discountRecordType = Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT;

    private String licenseKey = "";

    private int id = 0;

    private String mainInvoiceNumber = "";

    /**
     * Gson honours this only when built with excludeFieldsWithoutExposeAnnotation; in that case
     * the wrapper is neither written nor read.
     */
    @Expose(serialize = false, deserialize = false)
    private DiscountWrapper discountWrapper;

    public Discount1() {

    }

    /**
     * The parent constructor tolerates null, and the null check here does too, so a null argument
     * yields a discount with all defaults.
     */
    public Discount1(Discount1 discount) {
        super(discount);
        if (discount != null) {
            this.id = discount.id;
            this.mainInvoiceNumber = discount.mainInvoiceNumber;
            this.calculatedDiscountValue = discount.calculatedDiscountValue;
            this.locationId = discount.locationId;
            this.originalLineNo = discount.originalLineNo;
            this.billType = discount.billType;
            this.discountRecordType = discount.discountRecordType;
            this.licenseKey = discount.licenseKey;
        }
    }


    public double getCalculatedDiscountValue() {
        return calculatedDiscountValue;
    }

    public void setCalculatedDiscountValue(double calculatedDiscountValue) {
        this.calculatedDiscountValue = calculatedDiscountValue;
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

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public int getDiscountRecordType() {
        return discountRecordType;
    }

    public void setDiscountRecordType(int discountRecordType) {
        this.discountRecordType = discountRecordType;
        Log.d(TAG, "_setDiscountRecordType_  - " + discountRecordType);
    }

    /**
     * Creates the wrapper around this discount on first call and returns that same object
     * afterwards; setting null makes the next call build it again.
     */
    public DiscountWrapper getDiscountWrapper() {
        if (discountWrapper == null) {
            discountWrapper = new DiscountWrapper(this);
            return discountWrapper;
        } else {
            return discountWrapper;
        }
    }

    public void setDiscountWrapper(DiscountWrapper discountWrapper) {
        this.discountWrapper = discountWrapper;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Copies the argument, not this object, so d.clone(x) gives the same result as new
     * Discount1(x); a null argument yields defaults.
     */
    @Override
    public Discount1 clone(Discount1 discount) {
        return new Discount1(discount);
    }
}
