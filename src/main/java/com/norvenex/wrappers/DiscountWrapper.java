/*
 * Wraps one discount for selection and computes its amount for an item line. Once a shared
 * selection list is attached, setSelected keeps that list in step with the selected flag.
 */
package com.norvenex.wrappers;

import android.util.Log;

import com.norvenex.models.Discount1;

import java.util.List;

public class DiscountWrapper extends Wrapper {
    private static final String TAG = "DiscountWrapper";
    private Discount1 discount;
    private List<Discount1> selectedDiscounts;

    public DiscountWrapper(Discount1 discount) {
        this.discount = discount;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selectedDiscounts != null) {
            if (selected) {
                selectedDiscounts.add(discount);
            } else {
                selectedDiscounts.remove(discount);
            }
        }
    }

    public Discount1 getDiscount() {
        return discount;
    }

    public void setDiscount(Discount1 discount) {
        this.discount = discount;
    }

    public void setSelectedDiscounts(List<Discount1> selectedDiscounts) {
        this.selectedDiscounts = selectedDiscounts;
    }


    /**
     * Returns 0 when the type matches neither constant. A value discount of 5 on quantity 3 gives
     * 15, and a 10 percent discount on a subtotal of 200 gives 20. The discount type must be
     * non-null, since equals is called on it.
     */
    public double getCalculatedDiscountValue(double itemSubtotal, double quantity) {
        double calculatedValue = 0;
        if (discount.getDiscountType().equals(Discount1.DISCOUNT_TYPE_VALUE)) {
            // Value discount applies to the total quantity
            calculatedValue = discount.getDiscountValue() * quantity;

        } else if (discount.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
            // Percentage discount applies to the item amount
            calculatedValue = itemSubtotal * (discount.getDiscountValue() / 100.0);
        }
        // Logs the inputs and the result on every call, including the 0 returned for an unmatched
        // type.
        Log.d(TAG, "_getCalculatedDiscountValue_ itemSubtotal =" + itemSubtotal + " - " + "getDiscountValue = " + discount.getDiscountValue() + " - " + "calculatedValue = " + calculatedValue);
        return calculatedValue;
    }

}
