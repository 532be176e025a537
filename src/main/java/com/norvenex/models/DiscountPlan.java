/*
 * Mutable base description of a discount plan: identifiers, name, plan and discount type strings,
 * a numeric value and two int flags. Every field defaults to zero or an empty string, and the copy
 * constructor duplicates all eight when given a plan.
 */
package com.norvenex.models;

import android.util.Log;

public class DiscountPlan {
    private static final String TAG = "DiscountPlan";

    private int tempTableId = 0;
    private String planId = "";
    private String planName = "";
    private String planType = "";
    private String discountType = "";
    /**
     * Stored as given; the class neither checks its sign nor ties it to discountType.
     */
    private double discountValue = 0.00;
    /**
     * applyToInvoice and customerOn are ints defaulting to 0; no range is enforced.
     */
    private int applyToInvoice = 0;
    private int customerOn = 0;

    public DiscountPlan() {

    }

    /**
     * A null plan leaves the defaults rather than throwing, which lets subclasses pass through a
     * source that may be null.
     */
    public DiscountPlan(DiscountPlan plan) {
        if (plan != null) {
            this.tempTableId = plan.tempTableId;
            this.planId = plan.planId;
            this.planName = plan.planName;
            this.planType = plan.planType;
            this.discountType = plan.discountType;
            this.discountValue = plan.discountValue;
            this.applyToInvoice = plan.applyToInvoice;
            this.customerOn = plan.customerOn;
        }
    }


    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public int getApplyToInvoice() {
        return applyToInvoice;
    }

    public void setApplyToInvoice(int applyToInvoice) {
        this.applyToInvoice = applyToInvoice;
    }

    public int getCustomerOn() {
        return customerOn;
    }

    public void setCustomerOn(int customerOn) {
        this.customerOn = customerOn;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    /**
     * Logs the incoming value before storing it, so every change shows in the debug log under this
     * class's tag.
     */
    public void setDiscountValue(double discountValue) {
        Log.d(TAG, "_setDiscountValue_ " + discountValue);
        this.discountValue = discountValue;
    }

    public int getTempTableId() {
        return tempTableId;
    }

    public void setTempTableId(int tempTableId) {
        this.tempTableId = tempTableId;
    }
}
