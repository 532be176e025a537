/*
 * Tells ListAdapter which tax rows match and when to redraw. Two rows are the same item when their
 * tax codes are equal. Their contents match when status, percentage and name all agree.
 */
package com.valvovo.feature.home.presentation.tax;

import androidx.recyclerview.widget.DiffUtil;

import com.norvenex.models.ItemTax;

public class CommonTaxDiffCallback extends DiffUtil.ItemCallback<ItemTax> {
    @Override
    public boolean areItemsTheSame(ItemTax oldItem, ItemTax newItem) {
        // Tax codes must be non-null, or equals throws.
        return oldItem.getTaxCode().equals(newItem.getTaxCode());
    }
    @Override
    public boolean areContentsTheSame(ItemTax oldItem, ItemTax newItem) {
        // Double.compare counts NaN equal to NaN but 0.0 unequal to -0.0. Fields not compared,
        // such as tax mode, don't cause a rebind.
        return oldItem.getManualTaxStatus() == newItem.getManualTaxStatus()
                && Double.compare(oldItem.getTaxPercentage(), newItem.getTaxPercentage()) == 0
                && oldItem.getTaxName().equals(newItem.getTaxName());
    }
}
