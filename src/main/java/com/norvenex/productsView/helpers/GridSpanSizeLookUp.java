/*
 * Gives the last item the full row width when the adapter is not in edit mode, and every other
 * item one span.
 */
package com.norvenex.productsView.helpers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.pages.adapters.FavouriteProductAdapter;

public class GridSpanSizeLookUp extends GridLayoutManager.SpanSizeLookup {
    private final int columnCount;
    private final BaseProductAdapter<?> baseProductAdapter;
    public GridSpanSizeLookUp(int columnCount, BaseProductAdapter<?> baseProductAdapter) {
        this.columnCount = columnCount;
        this.baseProductAdapter = baseProductAdapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The cast requires a FavouriteProductAdapter. With 4 columns and 9 items, position 8 gets
        // span 4.
        if ((position == baseProductAdapter.getItemCount() - 1 ) && !((FavouriteProductAdapter)baseProductAdapter).isEdit()) {
            return columnCount;
        } else {
            return 1;
        }
    }

}
