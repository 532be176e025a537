package com.norvenex.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import dranetia.NCPOS.R;

/**
 * Spinner adapter for the order filter options of the open receipts list.
 */
public class OrderCustomSpinner extends ArrayAdapter<String> {

    public OrderCustomSpinner(Context context, String[] options) {
        super(context, R.layout.order_spinner_dropdown_item, R.id.text1, options);
        setDropDownViewResource(R.layout.order_spinner_dropdown_item);
    }
}
