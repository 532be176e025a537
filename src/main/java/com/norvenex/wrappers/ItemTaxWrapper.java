/*
 * Adds nothing over Wrapper's selection handling; setSelected only forwards to the base class.
 */
package com.norvenex.wrappers;

public class ItemTaxWrapper extends Wrapper {
    private static final String TAG = "ItemTaxWrapper";


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

}
