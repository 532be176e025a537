/*
 * Thin pass-through that hands favourites list actions to the FavouriteAdapterController given at
 * construction and keeps no state of its own.
 */
package com.norvenex.productsView;

import com.norvenex.productsView.adapter.FavouriteAdapterController;

public class FavouriteViewController {

    private final FavouriteAdapterController favouriteAdapterController;

    public FavouriteViewController(FavouriteAdapterController favouriteAdapterController) {
        this.favouriteAdapterController = favouriteAdapterController;
    }

    public void favouriteSelected() {
        favouriteAdapterController.favouriteSelected();
    }

    public void setEditFavouriteVisible() {
        favouriteAdapterController.setEditFavouriteVisible();
    }

    public void disableFavouriteEdit() {
        favouriteAdapterController.disableFavouriteEdit();
    }

    public void disableEditFavoriteList() {
        favouriteAdapterController.disableSwap();
    }

    public boolean isFavouriteEdit() {
        return favouriteAdapterController.isFavouriteEdit();
    }

    /**
     * Counts the rows of the adapter that favouriteSelected made current, so favouriteSelected
     * must have run first.
     */
    public int getItemCount() {
        return favouriteAdapterController.geCurrentAdapter().getItemCount();
    }

    /**
     * Any non-empty text marks the favourites list as searching, and an empty string clears it;
     * the text must not be null.
     */
    public void setSearchText(String searchText) {
        favouriteAdapterController.setSearch(!searchText.isEmpty());
    }
}
