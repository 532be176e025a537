/*
 * Cell holding the button that starts favourites editing. Clicking the button hides it and calls
 * the listener's editFavouriteProduct. Each bind asks the listener again, and the button shows
 * only when the listener reports not landscape, not editing, not searching and not only one
 * product.
 */
package com.norvenex.pages.viewHolders;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.FavouriteProductAdapter;

import dranetia.NCPOS.R;

public class EditFavouriteViewHolder extends ProductViewHolder {
    Button buttonEditFavorite;
    FavouriteProductAdapter.FavouriteViewHolderListener favouriteListener;

    public EditFavouriteViewHolder(@NonNull View itemView, FavouriteProductAdapter.FavouriteViewHolderListener favouriteListener) {
        super(itemView);
        this.favouriteListener = favouriteListener;
        buttonEditFavorite = itemView.findViewById(R.id.button_edit_favorite);
        buttonEditFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is hidden before the listener is called and stays hidden until a
                // later bind finds every listener condition false.
                buttonEditFavorite.setVisibility(View.GONE);
                favouriteListener.editFavouriteProduct();
            }
        });
    }

    @Override
    public void bind(ProductNew modal) {
        super.bind(modal);
        buttonEditFavorite.setVisibility(favouriteListener.isLandscape() || favouriteListener.isFavouriteEdit() || favouriteListener.isSearching() || favouriteListener.isFavouriteEdit() || favouriteListener.isOnlyOneProduct() ? View.GONE : View.VISIBLE);
    }
}
