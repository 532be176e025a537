/*
 * Swaps a dragged product with the slot it was last hovered over once the drag ends.
 * onSelectedChanged records the start position, onMove records the latest hovered target, and
 * onChildDraw records how far the item has moved. The release branch of onSelectedChanged uses all
 * three, then reports positions to the Listener. These fields carry state only for the current
 * drag.
 */
package com.norvenex.productsView.adapter;

import android.graphics.Canvas;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;

public class PagesTouchHelperCallback extends ItemTouchHelper.SimpleCallback{
    private final BaseProductAdapter<?> baseProductAdapter;
    private final Listener listener;
    private static final String TAG = "ProductsQTyChanger";
    private int fromPosition ;
    /**
     * -1 means no target has been hovered since the drag started or the last swap.
     */
    private int toPosition =-1 ;
    /**
     * Length of the latest drag offset; dX 6 and dY 8 give 10, which still fails the release
     * check.
     */
    private float distance;

    public PagesTouchHelperCallback(int dragDirs, int swipeDirs,BaseProductAdapter<?> baseProductAdapter,Listener listener) {
        super(dragDirs, swipeDirs);
        this.baseProductAdapter = baseProductAdapter;
        this.listener = listener;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int movedFrom = viewHolder.getBindingAdapterPosition();
        toPosition = target.getBindingAdapterPosition();
        Log.i(TAG, "onBindViewHolder onMove: fromPosition : "+movedFrom+" toPosition : "+toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            fromPosition = viewHolder.getBindingAdapterPosition();
            toPosition = -1;
            Log.i(TAG, "onSelectedChanged: drag  "+fromPosition);
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Needs more than 10 pixels of drag and a hovered target, so a short or target-less
            // drag leaves the list unchanged.
            if(distance > 10 && toPosition!=-1){
                ProductNew fromPos = baseProductAdapter.getProducts().get(fromPosition);
                ProductNew toPos = baseProductAdapter.getProducts().get(toPosition);

                // Swaps only into a product whose code is empty; both products then store their
                // new index.
                if (toPos.getProductCode().isEmpty()) {
                    fromPos.setPosition(toPosition);
                    baseProductAdapter.getProducts().set(fromPosition, toPos);
                    baseProductAdapter.getProducts().set(toPosition, fromPos);
                    toPos.setPosition(fromPosition);
                    fromPos.setPosition(toPosition);
                    Log.i(TAG, "onSelectedChanged: idle  "+toPosition);
                    toPosition = -1;
                }
            }

            // After a swap toPosition was reset, so the listener then receives -1 as the target.
            listener.onItemMoved(fromPosition,toPosition);
        }
    }


    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {

            distance = (float) Math.sqrt(dX * dX + dY * dY);

            Log.d("DragDistance", "Dragged Distance: " + distance);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press never starts a drag, so the caller must start one with
        // ItemTouchHelper.startDrag.
        return false;
    }
    interface Listener{
        void onItemMoved(int fromPosition,int toPosition);
    }
}
