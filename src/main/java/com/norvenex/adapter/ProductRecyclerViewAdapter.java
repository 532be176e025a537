package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.pages.viewHolders.NormalProductViewHolder;
import com.norvenex.util.DataBase;
import com.squareup.picasso.Picasso;

import dranetia.NCPOS.R;

/**
 * The plain product list of the sales screen, in the grid, image grid or linear layout. Taps on a
 * product go to the product listener; the info button goes to showProductInfoDialog.
 */
public abstract class ProductRecyclerViewAdapter extends BaseProductAdapter<NormalProductViewHolder> {

    private final Picasso picasso;

    public ProductRecyclerViewAdapter(Context context, DataBase dataBase) {
        super(dataBase, context);
        this.picasso = Picasso.get();
    }

    public abstract void showProductInfoDialog(ProductNew product);

    @NonNull
    @Override
    public NormalProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == GRID_LAYOUT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_grid_layout, parent, false);
        } else if (viewType == IMAGE_GRID_LAYOUT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_grid_image_layout, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_linear_layout, parent, false);
        }
        // The product listener is read at click time, so a listener set later is still used.
        ProductClickListener clickListener = new ProductClickListener() {
            @Override
            public boolean isSearching() {
                return productClickListener.isSearching();
            }

            @Override
            public void selectProduct(ProductNew product) {
                productClickListener.selectProduct(product);
            }

            @Override
            public void showProductInfoDialog(ProductNew product) {
                ProductRecyclerViewAdapter.this.showProductInfoDialog(product);
            }
        };
        return new NormalProductViewHolder(view, context, dataBase, viewType, clickListener, picasso);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalProductViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
