package com.norvenex.pages.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.viewHolders.EditFavouriteViewHolder;
import com.norvenex.pages.viewHolders.FavouriteProductViewHolder;
import com.norvenex.pages.viewHolders.NormalProductViewHolder;
import com.norvenex.pages.viewHolders.ProductViewHolder;
import com.norvenex.util.DataBase;
import com.squareup.picasso.Picasso;

import java.util.List;

import dranetia.NCPOS.R;

/**
 * Lists favourite products and, while not editing, appends a blank ProductNew as a trailing item
 * shown as an edit-favourites button. The inner FavouriteViewHolderListener lets holders read the
 * edit state and forwards calls to the FavouriteListener. Entering edit mode sets isEdit and
 * removes the trailing blank item. Leaving it takes disableEdit followed by
 * setEditFavouriteVisible, which puts the blank item back. getItemCount hides a list that holds
 * nothing but a codeless item.
 */
public class FavouriteProductAdapter extends BaseProductAdapter<ProductViewHolder> {

    public static final int FAVOURITE_LAYOUT = 3;
    private static final String TAG = "FavouriteProductAdapter";
    private final FavouriteViewHolderListener favouriteViewHolderListener;
    private final Picasso picasso;
    /**
     * While true, setProducts adds no trailing blank item and the last position uses the normal
     * layout.
     */
    private boolean isEdit = false;

    public FavouriteProductAdapter(DataBase dataBase, Context context, FavouriteListener favouriteListener) {
        super(dataBase, context);
        this.picasso = Picasso.get();
        this.favouriteViewHolderListener = new FavouriteViewHolderListener() {
            @Override
            public boolean isFavouriteEdit() {
                return isEdit;
            }

            @Override
            public boolean isSearching() {
                return favouriteListener.isSearching();
            }

            @Override
            public boolean isLandscape() {
                return favouriteListener.isLandscape();
            }

            @Override
            public boolean isOnlyOneProduct() {
                // Subtracts the trailing blank item, so [A, blank] gives 2 - 1 = 1 and returns
                // true. The count is only meaningful while the blank item is present.
                return products.size() - 1 == 1;
            }

            @Override
            public void editFavouriteProduct() {
                // Drops the last item, expected to be the blank edit button, without notifying the
                // adapter, then tells the outer listener.
                isEdit = true;
                int lastIndex = products.size() - 1;
                products.remove(lastIndex);
                favouriteListener.editFavouriteProduct();
            }
        };
    }

    /**
     * Only false has an effect: it removes a trailing item whose product code is empty. No change
     * is notified.
     */
    public void setFavourite(boolean isFavourite) {
        if (!isFavourite && !products.isEmpty()) {
            if (products.get(products.size() - 1).getProductCode().isEmpty())
                products.remove(products.size() - 1);
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void disableEdit() {
        isEdit = false;
    }

    /**
     * Meant to follow disableEdit, so that the re-added last item is shown with FAVOURITE_LAYOUT.
     */
    public void setEditFavouriteVisible() {
        // Re-adds the blank item and reports its insertion at the new last index.
        products.add(new ProductNew());
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void setProducts(final List<ProductNew> products) {
        // Copies into the adapter's own list, so appending the blank item never changes the
        // caller's list.
        this.products.clear();
        this.products.addAll(products);
        // For example, [A, B] outside edit mode becomes [A, B, blank], giving a count of 3 with
        // position 2 as the edit button.
        if (!isEdit) this.products.add(new ProductNew());
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == GRID_LAYOUT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_grid_layout, parent, false);
        } else if (viewType == IMAGE_GRID_LAYOUT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_grid_image_layout, parent, false);
        } else {
            // FAVOURITE_LAYOUT gets the edit holder. LINEAR_LAYOUT and any other unmatched code
            // fall through to the linear row layout.
            if (viewType == FAVOURITE_LAYOUT) {
                View viewEdit = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_grid_edit_favourite_layout, parent, false);
                return new EditFavouriteViewHolder(viewEdit, favouriteViewHolderListener);
            }
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_linear_layout, parent, false);
        }
        return new FavouriteProductViewHolder(view, context, dataBase, layoutType, productClickListener, favouriteViewHolderListener, picasso);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Only NormalProductViewHolder instances get a product; other holders, such as the edit
        // button, are bound with null.
        if (holder instanceof NormalProductViewHolder) {
            ProductNew product = products.get(position);
            holder.bind(product);
            Log.i(TAG, "onBindViewHolder: product : " + product.getProductName() + " position : " + position + " holder : " + holder);
        } else {
            holder.bind(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last item is the edit-favourites button unless editing
        if (position == getItemCount() - 1) {
            // During edit mode the blank item has already been removed, so the last position is a
            // real product.
            if (!isEdit) {
                return FAVOURITE_LAYOUT;
            } else {
                return layoutType;
            }
        } else {
            return layoutType;
        }
    }

    @Override
    public int getItemCount() {
        // Hides a list that holds only a codeless item. For example, setProducts with an empty
        // list leaves [blank], which counts as 0, so no edit button appears.
        if (products.size() == 1)
            if (products.get(0).getProductCode() == null || products.get(0).getProductCode().isEmpty())
                return 0;
        return products.size();
    }

    public interface FavouriteListener extends AdapterStateListener {
        void editFavouriteProduct();
    }

    public interface FavouriteViewHolderListener {
        boolean isFavouriteEdit();

        boolean isSearching();

        boolean isLandscape();

        boolean isOnlyOneProduct();

        void editFavouriteProduct();
    }


}
