/*
 * Product cell for the favourites list, built on the normal product cell. While the favourites
 * listener reports edit mode, taps on the card do nothing, the drag handle shows and the info icon
 * hides. Outside edit mode, taps select the product, the handle hides and the info icon shows.
 */
package com.norvenex.pages.viewHolders;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.pages.adapters.FavouriteProductAdapter;
import com.norvenex.util.DataBase;
import com.squareup.picasso.Picasso;

public class FavouriteProductViewHolder extends NormalProductViewHolder {
    FavouriteProductAdapter.FavouriteViewHolderListener favouriteListener;

    public FavouriteProductViewHolder(@NonNull View view, Context context, DataBase dataBase, int layoutType, BaseProductAdapter.ProductClickListener productClickListener, FavouriteProductAdapter.FavouriteViewHolderListener favouriteListener, Picasso picasso) {
        super(view, context, dataBase, layoutType, productClickListener, picasso);
        this.favouriteListener = favouriteListener;

        // This replaces the click listener set by the superclass constructor, so selection now
        // depends on edit mode. The product passed is the one stored by the latest bind.
        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!favouriteListener.isFavouriteEdit())
                    productClickListener.selectProduct(product);
            }
        });
    }

    @Override
    public void bind(ProductNew modal) {
        super.bind(modal);
        // findViewById returns null when the layout has no drag_btn view, so the handle is only
        // touched when it exists.
        if (dragImageView != null)
            dragImageView.setVisibility(favouriteListener.isFavouriteEdit() ? View.VISIBLE : View.GONE);
        infoImageView.setVisibility(favouriteListener.isFavouriteEdit() ? View.GONE : View.VISIBLE);
    }
}
