/*
 * Shows each product as a row with its name, a price formatted to the profile's decimal places,
 * and an image loaded from a local file path with Picasso. Tapping a row reports that row's
 * product to the listener. setProductList only swaps the list, so the caller must follow it with a
 * notify call, as the dialog's observer does.
 */
package com.norvenex.pages;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ProductNew;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import dranetia.NCPOS.R;

public class PagesSelectProductDialogRecyclerAdapter extends RecyclerView.Adapter<PagesSelectProductDialogRecyclerAdapter.PagesSelectProductDialogViewHolder> {

    /**
     * Kept by reference, not copied; positions from onBindViewHolder index directly into it.
     */
    private List<ProductNew> productList;
    private final OnProductClickListener onProductClickListener;

    public PagesSelectProductDialogRecyclerAdapter(DataBase dataBase, List<ProductNew> productList, OnProductClickListener listener) {
        this.productList = productList;
        this.onProductClickListener = listener;
    }

    public void setProductList(List<ProductNew> productList) {
        this.productList = productList;
    }

    public class PagesSelectProductDialogViewHolder extends RecyclerView.ViewHolder {

        private final TextView productName;
        private final TextView productPrice;
        private final ImageView productImage;
        /**
         * Holds the product last bound to this holder, so the click listener, created once per
         * holder, reports the current product even after the view is recycled.
         */
        private ProductNew product;

        public PagesSelectProductDialogViewHolder(@NonNull View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.pages_select_product_name);
            productPrice = itemView.findViewById(R.id.pages_select_product_price);
            productImage = itemView.findViewById(R.id.pages_select_product_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener, row taps are simply ignored.
                    if (onProductClickListener != null) {
                        onProductClickListener.onProductClick(product);
                    }
                }
            });
        }

        public void bind(ProductNew product) {
            this.product = product;
            productName.setText(product.getProductName());
            // The price is turned into a string, passed through getNumuricString, and then
            // formatted with the decimal-place count from ProfileData.
            productPrice.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), Utility.getNumuricString(String.valueOf(product.getPrice()))));

            String imagePath = product.getImagePath();
            Log.d("", "bindgetImagePath_ " + imagePath);

            // The same drawable serves as the placeholder, the error image and the image for
            // products without a path.
            Drawable errorDrawable = AppCompatResources.getDrawable(productImage.getContext(), R.drawable.empty);
            if (imagePath == null || imagePath.trim().isEmpty()) {
                // A recycled view may still have a load pending for its previous product;
                // cancelling it stops that image from later replacing the empty one.
                Picasso.get().cancelRequest(productImage);
                productImage.setImageDrawable(errorDrawable);
                return;
            }
            File imageFile = new File(imagePath);
            // The path is read as a local file, and noFade shows the loaded image at once rather
            // than animating it in.
            Picasso.get().load(imageFile).placeholder(errorDrawable).error(errorDrawable).noFade().into(productImage);
        }
    }

    @NonNull
    @Override
    public PagesSelectProductDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_pages_select_dialog_product_list, parent, false);
        return new PagesSelectProductDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PagesSelectProductDialogViewHolder holder, int position) {
        ProductNew product = productList.get(position);
        holder.bind(product);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public interface OnProductClickListener {
        void onProductClick(ProductNew product);
    }
}
