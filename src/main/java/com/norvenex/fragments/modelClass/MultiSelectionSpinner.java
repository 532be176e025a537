package com.norvenex.fragments.modelClass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The reason spinner of a kitchen order item row (kot_item layout).
 */
public class MultiSelectionSpinner extends AppCompatSpinner {

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
