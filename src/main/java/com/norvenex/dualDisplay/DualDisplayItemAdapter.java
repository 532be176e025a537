/*
 * Binds each receipt item to a row on the customer-facing screen, showing its name, quantity,
 * combo contents, modifiers and a price. The price is the item price plus the per-unit modifier
 * total, times the quantity. When dual pricing is enabled, shared preference flags decide whether
 * the row shows that price, the receipt's dual-pricing subtotal, or the subtotal with the price
 * left as it was. Text grows on screens whose diagonal in dp reaches a fixed threshold. The item
 * list is read from the receipt once, in the constructor.
 */
package com.norvenex.dualDisplay;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.Modifier;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class DualDisplayItemAdapter extends RecyclerView.Adapter<DualDisplayItemAdapter.ViewHolder> {

    private final Context context;
    private final List<ReceiptItem1> receiptItems;
    private final Receipt1 receipt;
    /**
     * These are the decimal places for item_price; the dual price uses the profile setting
     * instead.
     */
    private int decimalPlace = 2;
    /**
     * Only the value 1 enters the dual-pricing branch in onBindViewHolder; any other value shows
     * just item_price.
     */
    private final int dualPriceEnableStatus;

    public DualDisplayItemAdapter(Context context, Receipt1 receipt, int decimalPlace, int dualPriceEnableStatus) {
        this.context = context;
        this.receipt = receipt;
        this.receiptItems = receipt.getReceiptItemList();
        this.decimalPlace = decimalPlace;

        this.dualPriceEnableStatus = dualPriceEnableStatus;

    }

    /**
     * The diagonal is sqrt(w² + h²) of widthPixels and heightPixels divided by density. For
     * example, 1920x1080 at density 1 gives about 2203 dp and gets 20 sp (18 when smallFont). At
     * density 2 the same screen gives about 1101 dp, and the layout's size is kept.
     */
    private void setScaledTextSize(TextView textView, Boolean smallFont) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float realWidth = metrics.widthPixels;
        float realHeight = metrics.heightPixels;
        float density = metrics.density;

        float realWidthDp = realWidth / density;
        float realHeightDp = realHeight / density;

        double diagonalSize = Math.sqrt(Math.pow(realWidthDp, 2) + Math.pow(realHeightDp, 2));
        if (diagonalSize >= 1510) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallFont ? 18 : 20);
        }
    }

    @NonNull
    @Override
    public DualDisplayItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        var view = LayoutInflater.from(context).inflate(R.layout.customer_display_list_view_item_row, parent, false);
        return new DualDisplayItemAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull DualDisplayItemAdapter.ViewHolder holder, int position) {

        holder.item_name.setText(receiptItems.get(position).getProductName());
        setScaledTextSize(holder.item_name,false);
        holder.item_qty.setText("x " + Utility.getDecimalPlaceQty(receiptItems.get(position).getSelectedQuantity()));
        setScaledTextSize(holder.item_qty,false);

        var comboItems = receiptItems.get(position).getReceiptItemWrapper().getComboItemListString();
        // isBlank also hides a combo list that is whitespace only.
        if (!comboItems.isBlank()) {
            holder.comboItemsLayout.setVisibility(View.VISIBLE);
            holder.combo_items_textview.setText(comboItems);
            setScaledTextSize(holder.combo_items_textview,true);
        } else {
            holder.comboItemsLayout.setVisibility(View.GONE);
        }

        //Modifier
        String modifier = "";
        double modifierTotal = 0.00;
        // Builds "Name(qty)" entries joined by ", " while adding price times qty into
        // modifierTotal; the two branches differ only in the separator. Qty is cast to int for the
        // text only, so 1.5 shows as 1. For example, Cheese 0.50 x2 and Bacon 1.00 x1 give
        // "Cheese(2), Bacon(1)" and a total of 2.00.
        if (receiptItems.get(position).getModifierList().size() > 0) {
            holder.modifiersLayout.setVisibility(View.VISIBLE);
            for (Modifier modifierObj : receiptItems.get(position).getModifierList()) {
                if (modifier.length() > 0) {
                    modifierTotal = modifierTotal + (modifierObj.getPrice() * modifierObj.getQty());
                    modifier = modifier + ", " + modifierObj.getName() + "(" + (int) modifierObj.getQty() + ")";
                } else {
                    modifierTotal = modifierTotal + (modifierObj.getPrice() * modifierObj.getQty());
                    modifier = modifierObj.getName() + "(" + (int) modifierObj.getQty() + ")";
                }
            }
            if (!modifier.isEmpty()) {
                holder.modifiers_textview.setText(modifier);
                setScaledTextSize(holder.modifiers_textview,true);
            } else {
                holder.modifiersLayout.setVisibility(View.GONE);
            }
        } else {
            holder.modifiersLayout.setVisibility(View.GONE);
        }

        // The modifier total is per unit, so it is multiplied by quantity together with the base
        // price: 5.00 plus 2.00 at quantity 3 gives 21.00.
        holder.item_price.setText(Utility.getDecimalPlaceString(decimalPlace, (receiptItems.get(position).getItemPrice() + modifierTotal) * receiptItems.get(position).getSelectedQuantity()));
        setScaledTextSize(holder.item_price,false);

        // Card off with cash on shows only the dual subtotal, and card on with cash off shows only
        // item_price. Any other pair shows the dual subtotal and does not change the visibility of
        // item_price.
        if (dualPriceEnableStatus == 1) {
            if (!SharedPref.getDualPricingCardStatus(context) && SharedPref.getDualPricingCashStatus(context)) {
                holder.dual_item_price.setVisibility(View.VISIBLE);
                holder.item_price.setVisibility(View.GONE);
                holder.dual_item_price.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptDualPriceWrapper().getItemSubTotal(receiptItems.get(position))));
            } else if (SharedPref.getDualPricingCardStatus(context) && !SharedPref.getDualPricingCashStatus(context)) {
                holder.item_price.setVisibility(View.VISIBLE);
                holder.dual_item_price.setVisibility(View.GONE);
            } else {
                holder.dual_item_price.setVisibility(View.VISIBLE);
                holder.dual_item_price.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptDualPriceWrapper().getItemSubTotal(receiptItems.get(position))));
            }
            setScaledTextSize(holder.dual_item_price,false);
        } else {
            holder.item_price.setVisibility(View.VISIBLE);
            holder.dual_item_price.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list taken from the receipt in the constructor.
        return receiptItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView   item_name, item_qty, item_price, dual_item_price;
        TextView modifiers_textview, combo_items_textview;
        LinearLayout modifiersLayout, comboItemsLayout;
        /**
         * Looks up the row views once per holder, so binding does no view searches.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_price = itemView.findViewById(R.id.item_price);
            dual_item_price = itemView.findViewById(R.id.dual_item_price);
            item_qty = itemView.findViewById(R.id.item_qty);
            modifiers_textview = itemView.findViewById(R.id.addon_list);
            combo_items_textview = itemView.findViewById(R.id.combo_item_list);
            modifiersLayout = itemView.findViewById(R.id.addon_layout);
            comboItemsLayout = itemView.findViewById(R.id.combo_items_layout);
        }
    }
}
