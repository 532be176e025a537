/*
 * Shows the cart's receipt items with name, quantity, modifiers, combo contents and price, and
 * turns row taps into calls to the subclass. Subclasses implement itemClicked and onProductRemove.
 * The Listener passed in supplies each row's subtotal and dual-price subtotal, so the price shown
 * comes from the listener and not from the item. Whether dual pricing is on, and whether card or
 * cash is selected, is read from ReceiptDynamicData and SharedPref on every bind. One adapter-wide
 * flag lets only one row tap run at a time, until the subclass reports that it has finished.
 */
package com.norvenex.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.CartProductViewHolder> {

    private static final String TAG ="CartProductAdapter";
    private List<ReceiptItem1> products = new ArrayList<>();
    /**
     * Shared by all rows, not kept per row. While it is false every row ignores taps. It only
     * returns to true when the subclass calls onFinished on the listener handed to itemClicked, so
     * a click path that never calls it leaves the whole cart unclickable.
     */
    private boolean isItemClickable = true;

    private Listener listener;

    /**
     * Fixed for the adapter's lifetime. When true, every row is disabled and shows neither the
     * edit icon nor the delete icon.
     */
    private final boolean disableCart;

    public CartProductAdapter(Listener listener, boolean disableCart) {
        this.listener = listener;
        this.disableCart = disableCart;
    }

    /**
     * bind calls the listener for every row, so once this runs, binding any row throws
     * NullPointerException.
     */
    public void removeListener() {
        listener = null;
    }

    /**
     * The new list replaces the old one by reference and the whole list is redrawn; no per-item
     * change notifications are sent.
     */
    public void setProducts(List<ReceiptItem1> products){
        this.products = products;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CartProductAdapter.CartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_layout, parent, false);
        return new CartProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartProductViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class CartProductViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView price;
        TextView dualPrice;
        TextView qty;
        TextView modifiers;
        TextView comboItems;
        ImageView editImageView;
        ImageView deleteImageView;
        LinearLayout itemLinearLayout;
        LinearLayout wrapperItemDetails;
        LinearLayout wrapperItemPrice;

        public CartProductViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.item_name);
            price = view.findViewById(R.id.item_price);
            dualPrice = view.findViewById(R.id.dual_item_price);
            qty = view.findViewById(R.id.item_qty);
            modifiers = view.findViewById(R.id.modifiers_textview);
            comboItems = view.findViewById(R.id.combo_items_textview);
            editImageView = view.findViewById(R.id.edit_icon);
            deleteImageView = view.findViewById(R.id.delete_icon);
            itemLinearLayout = view.findViewById(R.id.item_layout);
            wrapperItemDetails = view.findViewById(R.id.wrapper_item_details);
            wrapperItemPrice = view.findViewById(R.id.wrapper_item_price);
        }

        public void bind(ReceiptItem1 receiptItem){

            // Both branches set width and weight because holders are recycled. With dual pricing
            // on, the price and details blocks are each match_parent with weight 1. With it off,
            // the price wraps its text (weight 0) and the details take the remaining width (width
            // 0, weight 1).
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wrapperItemPrice.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.weight = 1f;
                wrapperItemPrice.setLayoutParams(params);

                LinearLayout.LayoutParams paramsQty = (LinearLayout.LayoutParams) wrapperItemDetails.getLayoutParams();
                paramsQty.width = LinearLayout.LayoutParams.MATCH_PARENT;
                paramsQty.weight = 1f;
                wrapperItemDetails.setLayoutParams(paramsQty);

            } else {

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wrapperItemPrice.getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0f;
                wrapperItemPrice.setLayoutParams(params);

                LinearLayout.LayoutParams paramsQty = (LinearLayout.LayoutParams) wrapperItemDetails.getLayoutParams();
                paramsQty.width = 0;
                paramsQty.weight = 1f;
                wrapperItemDetails.setLayoutParams(paramsQty);
            }

            // Asks the wrappers and text views to lay out again so that the new layout params take
            // effect on a recycled row.
            wrapperItemPrice.requestLayout();
            wrapperItemDetails.requestLayout();
            price.requestLayout();
            price.invalidate();
            name.requestLayout();
            name.invalidate();
            qty.requestLayout();
            qty.invalidate();


            name.setText(receiptItem.getProductName());

            // Hidden with GONE when empty so the row collapses. This check uses isEmpty while the
            // combo text below uses isBlank, so modifier text made only of whitespace is still
            // shown.
            String modifiersString = receiptItem.getModifierListString();
            if (!modifiersString.isEmpty()) {
                modifiers.setVisibility(View.VISIBLE);
                modifiers.setText(modifiersString);
            }else{
                modifiers.setVisibility(View.GONE);
            }

            qty.setText(Utility.getDecimalPlaceQty(receiptItem.getSelectedQuantity()));

            // The price shown is the Listener's subtotal for the item, not the item's own price;
            // the log line below records the item price.
            String itemPrice = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), listener.getItemSubtotal(receiptItem));

            Log.d(TAG, "_bind_ "+receiptItem.getItemPrice());

            String comboItemString = receiptItem.getReceiptItemWrapper().getComboItemListString();

            if (!comboItemString.isBlank()) {
                comboItems.setVisibility(View.VISIBLE);
                comboItems.setText(comboItemString);
            } else {
                comboItems.setVisibility(View.GONE);
            }

            price.setText(itemPrice);

            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {

                // Chosen from the two stored flags. Card off and cash on shows only the dual
                // price. Card on and cash off shows only the normal price. Both on or both off
                // shows both prices.
                String subPrice = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), listener.getItemSubtotalDualPrice(receiptItem));

                if (SharedPref.getDualPricingCardStatus(itemView.getContext()) == false && SharedPref.getDualPricingCashStatus(itemView.getContext()) == true) {
                    dualPrice.setVisibility(View.VISIBLE);
                    price.setVisibility(View.GONE);
                    dualPrice.setText(subPrice);

                } else if (SharedPref.getDualPricingCardStatus(itemView.getContext()) == true && SharedPref.getDualPricingCashStatus(itemView.getContext()) == false) {
                    dualPrice.setVisibility(View.GONE);
                    price.setVisibility(View.VISIBLE);

                } else {
                    dualPrice.setVisibility(View.VISIBLE);
                    dualPrice.setText(subPrice);
                    price.setVisibility(View.VISIBLE);
                }

            } else {
                price.setVisibility(View.VISIBLE);
                dualPrice.setVisibility(View.GONE);
            }

            itemLinearLayout.setEnabled(!disableCart);


            // The click listener is set again on every bind, so it captures the item bound right
            // now and not the item a recycled row showed before.
            if (!disableCart) {
                // show the edit or delete icon according to the item's update rules
                setEditDeleteVisibility(receiptItem);

                // Item linear layout clicked
                itemLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is cleared before itemClicked is called, so a second quick tap
                        // on any row is dropped.
                        if (isItemClickable) {
                            isItemClickable = false;

                            itemClicked(receiptItem, new CartItemOnClickFinishedListener() {
                                @Override
                                public void onFinished() {
                                    isItemClickable = true;
                                }
                            });
                        }
                    }
                });
            } else {
                // Turns off click handling in addition to the disabled state set above.
                editImageView.setVisibility(View.GONE);
                deleteImageView.setVisibility(View.GONE);
                itemLinearLayout.setClickable(false);
            }
        }

        /**
         * ITEM_DELETE_ONLY shows only the delete icon and ITEM_NOT_ALLOW_UPDATE_OR_DELETE shows
         * neither; any other value shows only the edit icon, so the two are never shown together.
         */
        private void setEditDeleteVisibility(ReceiptItem1 item) {
            if (item.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY){
                editImageView.setVisibility(View.GONE);
                deleteImageView.setVisibility(View.VISIBLE);
            } else if (item.getInsertUpdate() == ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE) {
                editImageView.setVisibility(View.GONE);
                deleteImageView.setVisibility(View.GONE);
            }else{
                editImageView.setVisibility(View.VISIBLE);
                deleteImageView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Called on every bind, so it must stay set for as long as rows are being bound.
     */
    public interface Listener{
        double getItemSubtotal(ReceiptItem1 receiptItem);
        double getItemSubtotalDualPrice(ReceiptItem1 receiptItem);
    }

    /**
     * Called on a row tap when no other tap is pending. The implementation must call onFinished on
     * the listener it receives, or all later taps are ignored.
     */
    public abstract void itemClicked(ReceiptItem1 receiptItem, CartItemOnClickFinishedListener itemOnClickFinishedListener);
    public abstract void onProductRemove(ReceiptItem1 receiptItem);
}
