/*
 * Lists the lines of a stock adjustment and adds a multi-select mode for removing them. A long
 * press shows the check icon on every item, selects the pressed one and reports the selected save
 * times. In that mode a tap toggles an item and reports the whole selection to deleteItems;
 * outside that mode a tap goes to clickItem. Selection is held in each item's isSelect and
 * checkBoxVisible flags and in saveTimeList, which both gestures share, and uncheckAll clears all
 * three. Items are identified to callbacks by their saveTime.
 */
package com.norvenex.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.StockAdjustmentItem;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class SAItemListAdapter extends RecyclerView.Adapter<SAItemListAdapter.MyViewHolder> {
    /**
     * The same list instance is handed to longClickItem and deleteItems and is changed here
     * afterwards, so a callback that keeps it sees later changes.
     */
    private final List<Long> saveTimeList = new ArrayList<>();
    private List<StockAdjustmentItem> stockAdjustmentList;

    public SAItemListAdapter(List<StockAdjustmentItem> stockAdjustmentList) {
        this.stockAdjustmentList = stockAdjustmentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View sa_item = layoutInflater.inflate(R.layout.sa_product_item, parent, false);
        return new MyViewHolder(sa_item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        StockAdjustmentItem stockAdjustmentItem = stockAdjustmentList.get(position);

        holder.product_name.setText(stockAdjustmentItem.productName);
        holder.current_stock.setText(Utility.getDecimalPlaceQty(stockAdjustmentItem.currentInHandQty));
        holder.new_stock.setText(Utility.getDecimalPlaceQty(stockAdjustmentItem.newInHandQty));
        holder.sa_qty.setText(Utility.getDecimalPlaceQty(stockAdjustmentItem.adjustQty));

        // In selection mode a tap toggles the row; otherwise the tap is forwarded as a plain
        // click.
        if (stockAdjustmentItem.checkBoxVisible) {
            holder.img_check.setVisibility(View.VISIBLE);

            holder.sa_item_wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cleared and rebuilt from the isSelect flags on every tap, so an item
                    // deselected by this tap drops out.
                    saveTimeList.clear();

                    // Example: items with save times 10, 20 and 30 after a long press on the
                    // first; tapping the third selects it and the loop rebuilds the list as [10,
                    // 30], and tapping the first again then gives [30].
                    stockAdjustmentList.get(position).isSelect = !stockAdjustmentList.get(position).isSelect;
                    notifyItemChanged(position);

                    for (int i = 0; i < stockAdjustmentList.size(); i++) {
                        if (stockAdjustmentList.get(i).isSelect) {
                            saveTimeList.add(stockAdjustmentList.get(i).saveTime);
                        }
                    }

                    deleteItems(saveTimeList);
                }
            });
        } else {
            holder.img_check.setVisibility(View.GONE);

            holder.sa_item_wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItem(position, view);
                }
            });
        }

        // The icon follows isSelect on every bind so recycled rows show the right state.
        if (stockAdjustmentItem.isSelect) {
            holder.img_check.setImageResource(R.drawable.ic_check);
        } else {
            holder.img_check.setImageResource(R.drawable.ic_uncheck);
        }


        holder.sa_item_wrapper.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Every row gets the check icon, which puts the whole list into selection mode.
                for (int i = 0; i < stockAdjustmentList.size(); i++) {
                    stockAdjustmentList.get(i).checkBoxVisible = true;
                }

                stockAdjustmentList.get(position).isSelect = true;

                // Appended without clearing. A saveTime already in the selection is not added again.
                if (!saveTimeList.contains(stockAdjustmentList.get(position).saveTime)) {
                    saveTimeList.add(stockAdjustmentList.get(position).saveTime);
                }
                // A full rebind is needed because each row's click listener depends on
                // checkBoxVisible, which has just changed for every item.
                notifyDataSetChanged();
                longClickItem(saveTimeList);
                // Returning true consumes the long press, so the click listener does not also
                // run when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return stockAdjustmentList.size();
    }

    public void uncheckAll() {
        for (int i = 0; i < stockAdjustmentList.size(); i++) {
            stockAdjustmentList.get(i).checkBoxVisible = false;
            stockAdjustmentList.get(i).isSelect = false;
        }
        // Without this clear, the next long press would append to the old selection.
        saveTimeList.clear();

        notifyDataSetChanged();
    }

    public void setSAItemList(List<StockAdjustmentItem> stockAdjustmentList) {
        // Only swaps the reference; it does not notify and leaves saveTimeList untouched, so the
        // caller must refresh the view.
        this.stockAdjustmentList = stockAdjustmentList;
    }

    public abstract void clickItem(int position, View view);

    public abstract void deleteItems(List<Long> items);

    public abstract void longClickItem(List<Long> saveTimeList);

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_name, current_stock, new_stock, sa_qty;
        ImageView img_check;
        LinearLayout sa_item_wrapper;

        public MyViewHolder(View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.product_name);
            current_stock = itemView.findViewById(R.id.current_stock);
            new_stock = itemView.findViewById(R.id.new_stock);
            sa_qty = itemView.findViewById(R.id.sa_qty);
            img_check = itemView.findViewById(R.id.img_uncheck);
            sa_item_wrapper = itemView.findViewById(R.id.sa_item_wrapper);
        }
    }
}
