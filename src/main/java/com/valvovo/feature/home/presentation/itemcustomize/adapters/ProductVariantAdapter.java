/*
 * Shows a list of product variants as selectable rows and reports whichever one becomes selected
 * to the subclass through getSelectProductCode. Each bind paints a row as selected or plain from
 * its model's flags, and a tap moves the highlight. The adapter keeps the last selected row's
 * holder and model so a tap can clear them directly without a rebind. The isSelect field, set by
 * the first tap, makes the preselection flag isAlreadySelect stop counting from then on. Rows of
 * stock-controlled variants also show the quantity on hand, coloured by whether any is left.
 */
package com.valvovo.feature.home.presentation.itemcustomize.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ProductVariantRecyclerviewItemModel;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.text.DecimalFormat;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class ProductVariantAdapter extends RecyclerView.Adapter<ProductVariantAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductVariantRecyclerviewItemModel> productArrayList;
    /**
     * Last model and holder painted as selected; the click handler resets that holder's background
     * and that model's flag before selecting another row.
     */
    private ProductVariantRecyclerviewItemModel previousProductVariantRecyclerviewItemModel;
    private ViewHolder previousSelectedProductViewHolder;
    /**
     * False until the first tap; while false, a model's isAlreadySelect flag still marks it as
     * selected when bound.
     */
    private boolean isSelect = false;

    /**
     * The pattern gives at most three fraction digits and drops trailing zeros, so 2.5 prints as
     * "2.5" and 4.0 as "4".
     */
    private final DecimalFormat df = new DecimalFormat("###.###"); // Decimal formatter instance

    //Profile data instance
    private final ProfileData profileDataInstance = ProfileData.getInstance();
    /**
     * Read once when the adapter is built, so a later change to the profile's decimal places shows
     * only in a new adapter.
     */
    private final int decimalPlaces = profileDataInstance.getDecimalPlaces();


    public ProductVariantAdapter(Context context, List<ProductVariantRecyclerviewItemModel> productArrayList) {
        this.context = context;
        this.productArrayList = productArrayList;
    }


    /**
     * Marks the first variant selected and reports it at once; nothing here notifies the adapter,
     * so the row turns highlighted only when it is next bound. On an empty list get(0) throws and
     * only a log line is written.
     */
    public void selectFirst() {
        try {
            productArrayList.get(0).setSelect(true);
            getSelectProductCode(productArrayList.get(0));
        }catch (IndexOutOfBoundsException e) {
            Log.e("ProductVariantAdapter", "Empty productArrayList array");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;
        TextView priceTextView;
        TextView qty;
        LinearLayout backgroundLinearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameTextView = itemView.findViewById(R.id.product_variant_item_name_textview);
            this.priceTextView = itemView.findViewById(R.id.product_variant_item_price_textview);
            this.qty = itemView.findViewById(R.id.qty);
            this.backgroundLinearLayout = itemView.findViewById(R.id.product_variant_item_layout);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.product_variant_recyclerview_item_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Each bind of a selected row calls getSelectProductCode again, so the callback can fire
     * repeatedly for the same variant as rows are rebound or scroll back into view.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //Getting current position data
        ProductVariantRecyclerviewItemModel productVariantRecyclerviewItemModel = productArrayList.get(position);

        //set product name
        holder.nameTextView.setText(productVariantRecyclerviewItemModel.getProductName());

        //set product price
        double productPrice = Utility.getNumuricString(productVariantRecyclerviewItemModel.getProductPrice());
        // The price string is turned into a double first, then formatted to the profile's decimal
        // places.
        holder.priceTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, productPrice));

        // Before any tap a preselected variant wins; after a tap only the isSelect flag counts, so
        // a variant with isAlreadySelect true but isSelect false is drawn plain once the user has
        // picked another.
        if (productVariantRecyclerviewItemModel.isAlreadySelect() && !isSelect) {
            //Update current view holder and product data
            previousProductVariantRecyclerviewItemModel = productVariantRecyclerviewItemModel;
            previousSelectedProductViewHolder = holder;

            //Change design
            holder.backgroundLinearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg_selected);

            // Call back the selected item code
            getSelectProductCode(productVariantRecyclerviewItemModel);

        } else {
            if (productVariantRecyclerviewItemModel.isSelect()) {
                //Update current view holder and product data
                previousProductVariantRecyclerviewItemModel = productVariantRecyclerviewItemModel;
                previousSelectedProductViewHolder = holder;

                //Change design
                holder.backgroundLinearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg_selected);

                // Call back the selected item code
                getSelectProductCode(productVariantRecyclerviewItemModel);

            } else {
                holder.backgroundLinearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg);
            }
        }

        // The listener is attached on every bind and captures this position's model and holder.
        holder.backgroundLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Change selected to true
                isSelect = true;

                //Change previous holder design if available
                if (previousSelectedProductViewHolder != null) {
                    previousSelectedProductViewHolder.backgroundLinearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg);
                    // Clearing the old model's flag makes it draw plain when it is bound again.
                    previousProductVariantRecyclerviewItemModel.setSelect(false);
                }

                //Change design when click
                holder.backgroundLinearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg_selected);
                productVariantRecyclerviewItemModel.setSelect(true);

                //Update previous data to new data
                previousSelectedProductViewHolder = holder;
                previousProductVariantRecyclerviewItemModel = productVariantRecyclerviewItemModel;

                // Call back the selected item code
                getSelectProductCode(productVariantRecyclerviewItemModel);

            }
        });

        // The quantity line appears only when stock control equals 1; an on-hand quantity of 0 or
        // -2 is shown in the error colour, 1.5 in the normal list colour.
        if (productVariantRecyclerviewItemModel.getStockControl() == 1) {
            holder.qty.setVisibility(View.VISIBLE);

            double qty = productVariantRecyclerviewItemModel.getInHandQty();
            String qtyText =  df.format(qty) +
                    " "+ context.getString(R.string.product_variant_adapter_in_stock);
            holder.qty.setText(qtyText);
            if (qty > 0) {
                holder.qty.setTextColor(ContextCompat.getColor(context, R.color.list_sub_item_text_color));
            } else {
                holder.qty.setTextColor(ContextCompat.getColor(context, R.color.error_color));
            }
        } else {
            holder.qty.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return productArrayList.size();
    }

    // Call back the selected item code
    public abstract void getSelectProductCode(ProductVariantRecyclerviewItemModel product);
}
