/*
 * Reorders an adapter's product list while a row is dragged, moving the item one slot at a time
 * and then telling the adapter about the move; swipes do nothing.
 */
package com.norvenex.productsView.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.pages.adapters.BaseProductAdapter;

import java.util.Collections;

public class FavouriteTouchHelperCallback extends ItemTouchHelper.SimpleCallback {
    private static final String TAG = "ProductsQTyChanger";
    private final BaseProductAdapter<?> baseProductAdapter;

    public FavouriteTouchHelperCallback(int dragDirs, int swipeDirs, BaseProductAdapter<?> baseProductAdapter) {
        super(dragDirs, swipeDirs);
        this.baseProductAdapter = baseProductAdapter;
    }

    /**
     * Adjacent swaps shift the item one slot at a time so the other items keep their order: moving
     * 1 to 3 in [A, B, C, D] gives [A, C, B, D] and then [A, C, D, B]. getProducts must return the
     * list the adapter displays, and that list must support set. Returning true accepts the move.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        Log.i(TAG, "onBindViewHolder onMove: fromPosition : " + fromPosition + " toPosition : " + toPosition);


        if (toPosition > fromPosition) {
            // Dragging down
            for (int position = fromPosition; position < toPosition; position++) {
                Collections.swap(baseProductAdapter.getProducts(), position, position + 1);
            }
        } else {
            // Dragging up
            for (int position = fromPosition; position > toPosition; position--) {
                Collections.swap(baseProductAdapter.getProducts(), position, position - 1);
            }
        }
        baseProductAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Left empty; the controllers shown pass 0 swipe directions.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
