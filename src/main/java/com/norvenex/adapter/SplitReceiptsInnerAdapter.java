/*
 * Shows the items of one receipt for splitting, each as a checkbox labeled with its name and
 * selected quantity, its line total, and optional combo and modifier lines. Tapping a row toggles
 * the selected flag on the item's wrapper, mirrors it on the checkbox and reports the item through
 * itemSelected or itemUnSelected. The selection lives on the item wrapper, not in the adapter, so
 * a rebind restores the checkbox from it. Line totals are formatted with the decimal places given
 * to the constructor.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class SplitReceiptsInnerAdapter extends RecyclerView.Adapter<SplitReceiptsInnerAdapter.InnerViewHolder> {
    private final List<ReceiptItem1> itemList;
    private final Context context;
    /**
     * Number of decimal places used for line totals.
     */
    private final int decimalP;

    public SplitReceiptsInnerAdapter(List<ReceiptItem1> itemList, Context context, int decimalP) {
        this.itemList = itemList;
        this.context = context;
        this.decimalP = decimalP;
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.split_inner_recyclerview_item_layout, parent, false);
        return new InnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position) {
        ReceiptItem1 item = itemList.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        itemList.size();
        return itemList.size();
    }


    public abstract void itemSelected(ReceiptItem1 item);

    public abstract void itemUnSelected(ReceiptItem1 item);

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        CheckBox itemNameCheckbox;
        TextView itemTotalPriceTexView;
        TextView modifiers;
        TextView comboItems;
        /**
         * Set by bind and read by the click listener created in the constructor, so a row must be
         * bound before it is tapped; RecyclerView binds a row before showing it.
         */
        ReceiptItem1 item;

        public InnerViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.split_inner_item_layout);
            itemNameCheckbox = itemView.findViewById(R.id.split_inner_item_checkbox);
            itemTotalPriceTexView = itemView.findViewById(R.id.split_inner_item_price);

            modifiers = itemView.findViewById(R.id.modifiers_textview);
            comboItems = itemView.findViewById(R.id.combo_items_textview);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle: a selected item becomes unselected and goes to itemUnSelected;
                    // otherwise it becomes selected and goes to itemSelected.
                    if (item.getReceiptItemWrapper().isSelected()) {
                        item.getReceiptItemWrapper().setSelected(false);
                        itemNameCheckbox.setChecked(false);
                        item.getReceiptItemWrapper().setSelected(false);
                        itemUnSelected(item);
                    } else {
                        item.getReceiptItemWrapper().setSelected(true);
                        itemNameCheckbox.setChecked(true);
                        item.getReceiptItemWrapper().setSelected(true);
                        itemSelected(item);
                    }
                }
            });

        }

        public void bind(ReceiptItem1 item) {
            this.item = item;

            double qty = item.getSelectedQuantity();
            itemNameCheckbox.setText(item.getProductName() + " x " + Utility.getDecimalPlaceQty(qty));
            // The total uses the selected quantity, not the full line, so a price of 2.50 with 3
            // selected gives 7.50, shown with decimalP places.
            double tot = item.getItemPrice() * qty;
            itemTotalPriceTexView.setText(Utility.getDecimalPlaceString(decimalP, tot));

            // Restored from the wrapper because holders are reused for different items.
            itemNameCheckbox.setChecked(item.getReceiptItemWrapper().isSelected());

            String comboItemListString = item.getReceiptItemWrapper().getComboItemListString();

            // isBlank hides a combo string that is only whitespace, while the modifier check below
            // hides only an empty one.
            if (!comboItemListString.isBlank()) {
                comboItems.setVisibility(View.VISIBLE);
                comboItems.setText(comboItemListString);
            } else {
                comboItems.setVisibility(View.GONE);
            }

            String modifierListString = item.getModifierListString();

            if (!modifierListString.isEmpty()) {
                modifiers.setVisibility(View.VISIBLE);
                modifiers.setText(modifierListString);
            } else {
                modifiers.setVisibility(View.GONE);
            }
        }
    }
}
