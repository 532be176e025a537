/*
 * Cell for an empty slot in the page grid. A short click reports the slot's position to the
 * Listener, and a long click goes to the caller's long-click listener. bind stores the position,
 * shows the add icon only in edit mode, and sizes that icon to half the given width.
 */
package com.norvenex.pages.viewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvenex.models.ProductNew;

import dranetia.NCPOS.R;

public class PagesEmptyViewHolder extends ProductViewHolder {
    View itemView;
    ConstraintLayout layout;
    ImageView addImageView;
    int position;
    Listener listener;

    public PagesEmptyViewHolder(@NonNull View itemView, View.OnLongClickListener viewClickListener, Listener listener) {
        super(itemView);
        layout = itemView.findViewById(R.id.empty_layout);
        addImageView = itemView.findViewById(R.id.add_image_view);
        this.itemView = itemView;
        this.listener = listener;

        layout.setOnLongClickListener(viewClickListener);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one stored by the latest bind. Before any bind it is the int
                // default of 0.
                listener.OnEmptySelect(position);
            }
        });
    }

    public void bind(ProductNew modal, int position, int width, boolean isEdit) {
        super.bind(modal);
        setAddIconSize(width);
        this.position = position;
        addImageView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void setAddIconSize(int size) {
        ViewGroup.LayoutParams layoutParams = addImageView.getLayoutParams();
        // Integer division keeps both sides whole. For example, a width of 201 gives a 100 by 100
        // icon.
        layoutParams.width = size / 2;
        layoutParams.height = size / 2;
        addImageView.setLayoutParams(layoutParams);
    }

    public interface Listener {
        void OnEmptySelect(int position);
    }
}
