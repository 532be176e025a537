/*
 * Common base for the product cells. It gives adapters a single bind(ProductNew) call, which each
 * subclass overrides to fill its own views.
 */
package com.norvenex.pages.viewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ProductNew;

public class ProductViewHolder extends RecyclerView.ViewHolder {
    public ProductViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(ProductNew modal) {
        // No-op by default; subclasses fill their views here
    }
}
