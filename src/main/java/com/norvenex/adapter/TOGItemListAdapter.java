/*
 * Shows the items of a TOG as rows with product name, current stock, transfer quantity and cost
 * amount, and runs a selection mode over them. Selection state lives on each TOGItem as
 * checkBoxVisible and isSelect. saveTimeList collects the saveTime of selected rows and is handed
 * to the abstract callbacks. A long click, or a row whose code is in invalidProducts, turns on
 * checkboxes for every item and selects that row. After that, taps toggle rows and report the
 * whole selected set to deleteItems, and uncheckAll leaves the mode.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.TOGItem;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class TOGItemListAdapter extends RecyclerView.Adapter<TOGItemListAdapter.MyViewHolder> {

    private List<TOGItem> TOGItemList;
    private int decimalPlace;
    private DataBase dataBase;
    /**
     * Save times of selected rows. The same list object is passed to longClickItem and
     * deleteItems, so the subclass sees later changes to it.
     */
    private List<Long> saveTimeList = new ArrayList<>();

    /**
     * Product codes to paint red. Null or empty turns the marking off, and a new value only
     * applies on the next bind.
     */
    private List<String> invalidProducts;

    public TOGItemListAdapter(List<TOGItem> TOGItemList, Context context, int decimalPlace) {
        this.TOGItemList = TOGItemList;
        this.decimalPlace = decimalPlace;
        // Opened once here and queried for stock and average cost on every bind.
        dataBase = new DataBase(context);
        System.out.println("__TOGItemListAdapter__ " + TOGItemList.size());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.tog_product_list_item, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        TOGItem TOGItem = TOGItemList.get(position);
        holder.product_name.setText(TOGItem.productName);
        // The stored stock figure is divided by 1000 before formatting, so 2500 is shown as 2.5.
        holder.current_stock.setText(Utility.getDecimalPlaceQty(dataBase.getStockInHandByCode(TOGItem.productCode).doubleValue() / 1000));
        holder.transfer_qty.setText(Utility.getDecimalPlaceQty(TOGItem.transferQty));
        // This is the line total rather than a unit cost: transfer quantity times average unit
        // cost, so 3 at 12.5 gives 37.5.
        double unitCost = TOGItem.transferQty * dataBase.getStockAVGUnitCostByCode(TOGItem.productCode);
        holder.amount.setText(Utility.getDecimalPlaceString(decimalPlace, unitCost));

        //SET ITEM COLOR
        if (invalidProducts != null && invalidProducts.size() > 0) {
            for (int x = 0; x < invalidProducts.size(); x++) {
                System.out.println("__invalidProducts___ " + invalidProducts.get(x) + " - " + TOGItemList.get(position).productCode);
                if (invalidProducts.get(x).equals(TOGItemList.get(position).productCode)) {
                    for (int i = 0; i < TOGItemList.size(); i++) {
                        TOGItemList.get(i).checkBoxVisible = true;
                    }
                    TOGItemList.get(position).isSelect = true;
                    if (!saveTimeList.contains(TOGItemList.get(position).saveTime))
                        saveTimeList.add(TOGItemList.get(position).saveTime);
                    holder.product_name.setTextColor(Color.RED);
                    holder.current_stock.setTextColor(Color.RED);
                    holder.transfer_qty.setTextColor(Color.RED);
                    holder.amount.setTextColor(Color.RED);
                }
            }
            // Called on every bind while invalidProducts is non-empty, whether or not this row
            // matched.
            longClickItem(saveTimeList);
        }

        // The tap behaviour is chosen from checkbox mode as it stands at bind time. The listeners
        // use the position this row had when it was bound.
        if (TOGItemList.get(position).checkBoxVisible) {
            holder.img_uncheck.setVisibility(View.VISIBLE);
            holder.item_wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is rebuilt from every item's isSelect flag, so deleteItems always
                    // gets the full current selection. For example, rows 0 and 2 selected give
                    // their two save times.
                    saveTimeList.clear();
                    TOGItemList.get(position).isSelect = !TOGItemList.get(position).isSelect;
                    notifyItemChanged(position);

                    for (int i = 0; i < TOGItemList.size(); i++) {
                        if (TOGItemList.get(i).isSelect) {
                            saveTimeList.add(TOGItemList.get(i).saveTime);
                            System.out.println("_______");
                        }
                    }
                    deleteItems(saveTimeList);
                }
            });
        } else {
            holder.img_uncheck.setVisibility(View.GONE);
            // Outside selection mode a tap goes to clickItem with the bound position and the
            // tapped view.
            holder.item_wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem(position, v);
                }
            });
        }
        // The checkbox image follows isSelect even while the checkbox is hidden.
        if (TOGItemList.get(position).isSelect)
            holder.img_uncheck.setImageResource(R.drawable.ic_check);
        else
            holder.img_uncheck.setImageResource(R.drawable.ic_uncheck);
        // A long click enters selection mode for every item. notifyDataSetChanged makes all rows
        // rebind, so they show checkboxes and switch to the toggling tap handler.
        holder.item_wrapper.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                for (int i = 0; i < TOGItemList.size(); i++) {
                    TOGItemList.get(i).checkBoxVisible = true;
                }
                TOGItemList.get(position).isSelect = true;
                // The contains check stops repeated long clicks from adding the same save time
                // twice.
                if (!saveTimeList.contains(TOGItemList.get(position).saveTime))
                    saveTimeList.add(TOGItemList.get(position).saveTime);

                notifyDataSetChanged();
                longClickItem(saveTimeList);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    public abstract void clickItem(int position, View v);

    public abstract void longClickItem(List<Long> saveTimeList);

    public abstract void deleteItems(List<Long> saveTimeList);

    @Override
    public int getItemCount() {
        return TOGItemList.size();
    }

    /**
     * Clears both flags on every item and drops the save times. All rows then rebind, so
     * checkboxes hide and taps go to clickItem again.
     */
    public void uncheckAll() {
        for (int i = 0; i < TOGItemList.size(); i++) {
            TOGItemList.get(i).checkBoxVisible = false;
            TOGItemList.get(i).isSelect = false;
        }
        saveTimeList.clear();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_name, current_stock, transfer_qty, amount;
        ImageView img_uncheck;
        private LinearLayout item_wrapper;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.product_name);
            current_stock = itemView.findViewById(R.id.current_stock);
            transfer_qty = itemView.findViewById(R.id.transfer_qty);
            amount = itemView.findViewById(R.id.amount);
            img_uncheck = itemView.findViewById(R.id.img_uncheck);
            item_wrapper = itemView.findViewById(R.id.item_wrapper);
        }
    }

    /**
     * Only swaps the list reference. No notify call is made here, so rows redraw only after the
     * caller notifies.
     */
    public void setTOGItemList(List<TOGItem> TOGItemList) {
        this.TOGItemList = TOGItemList;
    }

    public void setInvalidProducts(List<String> invalidProducts) {
        this.invalidProducts = invalidProducts;
    }
}
