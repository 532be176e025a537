package com.norvenex.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.fragments.product.AddProduct;

import java.util.LinkedHashMap;
import java.util.Map;

import dranetia.NCPOS.R;

/**
 * Tracks which fields of the product form differ from what was loaded, by key, and asks before
 * leaving with unsaved changes. Keep editing returns to the first changed field; discard leaves
 * the form.
 */
public class ChangesConfirmDialog {

    /**
     * AddProduct's NAVIGATE_BACK_STATE_BACK: leave without notifying the product observers.
     */
    private static final int NAVIGATE_BACK_STATE_BACK = 0;
    private final Context context;
    private final AddProduct addProduct;
    private final Map<String, View> changes = new LinkedHashMap<>();

    public ChangesConfirmDialog(Context context, AddProduct addProduct) {
        this.context = context;
        this.addProduct = addProduct;
    }

    public void trackChanges(View view, String key) {
        changes.put(key, view);
    }

    public void removeChange(String key) {
        changes.remove(key);
    }

    public void showConfirmationDialog() {
        if (changes.isEmpty()) {
            addProduct.back(NAVIGATE_BACK_STATE_BACK);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.create_product_unsaved_changes_title)
                .setMessage(R.string.create_product_unsaved_changes_message)
                .setPositiveButton(R.string.create_product_unsaved_changes_btn_positive,
                        (dialog, which) -> changes.values().iterator().next().requestFocus())
                .setNegativeButton(R.string.create_product_unsaved_changes_btn_negative,
                        (dialog, which) -> addProduct.back(NAVIGATE_BACK_STATE_BACK))
                .show();
    }
}
