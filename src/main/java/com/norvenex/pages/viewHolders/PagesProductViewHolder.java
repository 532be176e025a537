/*
 * Product cell for editable pages. It adds a close badge and drag support to the normal cell. bind
 * supplies the edit flag, position and ItemTouchHelper. In edit mode the drag handle and close
 * badge show, the info icon hides, and taps on the card and info icon do nothing. A long press on
 * the card shows the badge and forwards to the caller's long-click listener. Tapping the badge
 * passes the bound position to the swap listener's onSwapClose.
 */
package com.norvenex.pages.viewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.pages.adapters.PagesProductAdapter;
import com.norvenex.util.DataBase;
import com.squareup.picasso.Picasso;

import dranetia.NCPOS.R;

public class PagesProductViewHolder extends NormalProductViewHolder {
    private final CardView close;
    private boolean isEdit;
    private ItemTouchHelper itemTouchHelper;
    private int position;

    public PagesProductViewHolder(@NonNull View view, Context context, DataBase dataBase, int layoutType, BaseProductAdapter.ProductClickListener productClickListener, PagesProductAdapter.ProductSwapListener listener, View.OnLongClickListener productViewClickListener, Picasso picasso) {
        super(view, context, dataBase, layoutType, productClickListener, picasso);
        close = view.findViewById(R.id.swap_remove);

        // Returning true consumes the long press, so no click follows it. The badge is shown here
        // even outside edit mode and stays until the next bind sets it again.
        productLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                close.setVisibility(View.VISIBLE);
                productViewClickListener.onLongClick(v);
                return true;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position stored by the most recent bind.
                listener.onSwapClose(position);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In edit mode, touching down starts a drag at once, with no long press needed.
                // Close is hidden during the drag and shown again when the finger lifts or the gesture is cancelled.
                if (event.getAction() == MotionEvent.ACTION_DOWN && isEdit) {
                    // Before the four-argument bind has run, or when it was given a null helper,
                    // touch-down in edit mode starts no drag.
                    if (itemTouchHelper != null) {
                        itemTouchHelper.startDrag(PagesProductViewHolder.this);
                        close.setVisibility(View.GONE);
                    }
                } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && isEdit) {
                    close.setVisibility(View.VISIBLE);
                }
                Log.i("pViewH", "onTouch: " + event.getAction());
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        // This replaces the superclass listeners so that, in edit mode, taps on the card and on
        // the info icon are ignored.
        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEdit) {
                    productClickListener.selectProduct(product);
                }
            }
        });
        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEdit) {
                    productClickListener.showProductInfoDialog(product);
                }
            }
        });
    }

    /**
     * The base bind runs first, then the flag, helper and position that the listeners read are
     * stored. Calling only bind(ProductNew) would leave the earlier edit state and position in
     * place.
     */
    public void bind(ProductNew modal, int position, boolean isEdit, ItemTouchHelper itemTouch) {
        super.bind(modal);
        this.isEdit = isEdit;
        this.itemTouchHelper = itemTouch;
        this.position = position;
        if (dragImageView != null)
            dragImageView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        infoImageView.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        close.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }
}
