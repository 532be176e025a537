/*
 * Standard product cell that shows a ProductNew's name, price or variant count, image,
 * selected-quantity badge, stock text and a negative-stock colour cue. What it shows depends on
 * layoutType: grid, image grid or linear. Tapping the card calls selectProduct and tapping the
 * info icon calls showProductInfoDialog, both on the ProductClickListener. Both pass the product
 * field, which bind sets, so a click before the first bind passes null. Subclasses reuse the views
 * found here and replace these listeners to add their own rules.
 */
package com.norvenex.pages.viewHolders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;

import dranetia.NCPOS.R;

public class NormalProductViewHolder extends ProductViewHolder {
    TextView nameTextView;
    TextView priceTextView;
    TextView qtyTextView;
    TextView itemCountTextView;
    ImageView imageImageView;
    ImageView infoImageView;
    ImageView dragImageView;
    LinearLayout productLayout;
    BaseProductAdapter.ProductClickListener productClickListener;
    Context context;
    DataBase dataBase;
    int layoutType;
    /**
     * Set on every bind and read when a click happens, so a recycled holder always reports the
     * item it currently shows.
     */
    ProductNew product;
    /**
     * Read once from ProfileData when the holder is built, so a later change to decimal places
     * does not reach holders that already exist.
     */
    int decimalP = ProfileData.getInstance().getDecimalPlaces();
    private final Picasso picasso;

    public NormalProductViewHolder(@NonNull View view, Context context, DataBase dataBase, int layoutType, BaseProductAdapter.ProductClickListener productClickListener, Picasso picasso) {
        super(view);
        // A view id that is missing from the inflated layout leaves its field null. dragImageView
        // is the field that subclasses check for null.
        nameTextView = view.findViewById(R.id.itemName);
        priceTextView = view.findViewById(R.id.price);
        qtyTextView = view.findViewById(R.id.qty);
        itemCountTextView = view.findViewById(R.id.item_count);
        imageImageView = view.findViewById(R.id.img);
        productLayout = view.findViewById(R.id.product_layout);
        infoImageView = view.findViewById(R.id.info_btn);
        dragImageView = view.findViewById(R.id.drag_btn);

        this.productClickListener = productClickListener;
        this.context = context;
        this.dataBase = dataBase;
        this.layoutType = layoutType;
        this.picasso = picasso;

        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productClickListener.selectProduct(product);
            }
        });
        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productClickListener.showProductInfoDialog(product);
            }
        });
    }

    @Override
    public void bind(ProductNew modal) {
        product = modal;
        nameTextView.setText(modal.getProductName());

        try {
            // Variant products show their variant count followed by a localized label instead of a
            // price. Other products have their price turned into a numeric string and formatted to
            // decimalP places.
            String priceText = modal.getDataTable() == ProductNew.TABLE_PRODUCT_VARIANT ?
                    (modal.getNoOfVariant() + " " + context.getString(R.string.product_recycler_view_adapter_variants)) :
                    Utility.getDecimalPlaceString(decimalP, Utility.getNumuricString(String.valueOf(modal.getPrice())));
            priceTextView.setText(priceText);
        } catch (Exception ex) {
            // If building the text throws any exception, the price is shown blank instead of
            // ending the bind.
            priceTextView.setText("");
        }

        // The plain grid layout loads no image into imageImageView. Only the other layouts call
        // Picasso.
        if (layoutType != BaseProductAdapter.GRID_LAYOUT) {
            Drawable placeholder = AppCompatResources.getDrawable(imageImageView.getContext(), R.drawable.empty);
            // A null path becomes an empty one, so Picasso is always given a File. When that file
            // can't load, the error drawable is shown, which is the same empty placeholder.
            String imagePath = modal.getImagePath() != null ? modal.getImagePath() : "";
            picasso.load(new File(imagePath)).placeholder(placeholder).error(placeholder).noFade().into(imageImageView);
        }
        Log.d("_productList_", " product : " + modal.getProductName() + " - " + modal.getQty());
        // The badge, stock text and colour cue are all set again on every bind, so a recycled
        // holder never keeps the previous product's state.
        setSelectQTY(modal.getQty());
        setInHandQTY(modal);
        setColorChange(modal);

        // INVISIBLE keeps the icon's space in the layout, so variant rows line up with other rows.
        if (modal.getDataTable() == ProductNew.TABLE_PRODUCT_VARIANT) {
            infoImageView.setVisibility(View.INVISIBLE);
        } else {
            infoImageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The badge is hidden for zero or negative amounts, shows "99+" above 99, and otherwise shows
     * the whole-number part. For example, 2.7 shows "2", 0.5 shows "0", and 99.5 shows "99+".
     */
    public void setSelectQTY(double SelectQty) {

        if (SelectQty > 0) {
            itemCountTextView.setVisibility(View.VISIBLE);
            if (SelectQty > 99) {
                itemCountTextView.setText("99+");
            } else {
                itemCountTextView.setText(String.valueOf((int) SelectQty));
            }
        } else {
            itemCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Stock text appears only in LINEAR_LAYOUT, only for non-variant products with stockControl 1,
     * and not for products with isComposite 1 and isProduction 0. All other cases set it
     * INVISIBLE, which keeps the row height the same.
     */
    public void setInHandQTY(ProductNew value) {

        if (layoutType == BaseProductAdapter.LINEAR_LAYOUT) {
            Log.d("", "_setInHandQTY_" + value.getProductCode() + " - " + value.getIsComposite() + " - " + value.getIsProduction());
            if (value.getIsComposite() == 1 && value.getIsProduction() == 0) {
                qtyTextView.setVisibility(View.INVISIBLE);
            } else {
                if (value.getStockControl() == 1 && (value.getDataTable() != ProductNew.TABLE_PRODUCT_VARIANT)) {
                    String qtyInHand = Utility.getDecimalPlaceQty(value.getInHandQty()) + " " + context.getResources().getString(R.string.product_recycler_view_adapter_in_stock);
                    qtyTextView.setText(qtyInHand);
                    qtyTextView.setVisibility(View.VISIBLE);
                } else {
                    qtyTextView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            qtyTextView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * CommonMethod.isNegStock picks the colour, and the layout picks where it goes. The grid
     * colours the name background red or black. The image grid colours the price background red or
     * the transparent_black colour. Any other layout tints the info icon with the error colour or
     * black.
     */
    public void setColorChange(ProductNew value) {
        if (layoutType == BaseProductAdapter.GRID_LAYOUT) {
            if (CommonMethod.isNegStock(value)) {
                nameTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.item_card_text_bg_red));
            } else {
                nameTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.item_card_text_bg_black));
            }
        } else if (layoutType == BaseProductAdapter.IMAGE_GRID_LAYOUT) {
            if (CommonMethod.isNegStock(value)) {
                priceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.item_card_text_bg_red));
            } else {
                priceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_black));
            }
        } else {
            if (CommonMethod.isNegStock(value)) {
                infoImageView.setColorFilter(ContextCompat.getColor(context, R.color.error_color), PorterDuff.Mode.SRC_IN);
            } else {
                infoImageView.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
            }
        }
    }

}
