/*
 * Lists the products of a goods received note and supports a multi-select mode. A long press turns
 * on selection for every row through each item's checkBoxVisible flag. While that mode is on, taps
 * toggle an item's isSelect and report the saveTime values of all selected items through
 * deleteItems; when it is off, taps go to clickItem. uncheckAll leaves the mode.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.GRNItem;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class GRNSaveListAdapter extends RecyclerView.Adapter<GRNSaveListAdapter.MyViewHolder> {

    private List<GRNItem> grnItemList;
    /**
     * Selected items are identified by saveTime. This same list object is passed to longClickItem
     * and deleteItems and is changed again on later taps.
     */
    private List<Long> saveTimeList = new ArrayList<>();

    private Context context;

    private int decimalPlace;

    public GRNSaveListAdapter(List<GRNItem> grnItemList, Context context, int decimalPlace){
        this.grnItemList = grnItemList;
        this.context = context;
        this.decimalPlace = decimalPlace;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grn_product_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GRNItem grnItem = grnItemList.get(position);

        System.out.println("__GRNItem__ " + holder.product_name + " - "+grnItem.productName);

        holder.product_name.setText(grnItem.productName);
        holder.grn_qty.setText(grnItem.quantity+"");
        holder.cost.setText(
                Utility.getDecimalPlaceString(decimalPlace, grnItem.unitCost)
        );
        holder.amount.setText(
                Utility.getDecimalPlaceString(decimalPlace, grnItem.totalUnitCost)
        );


        // The tap listener a row gets is chosen at bind time, so rows must be rebound whenever
        // checkBoxVisible changes, as the long press and uncheckAll do with notifyDataSetChanged.
        if (grnItem.checkBoxVisible){
            holder.img_check.setVisibility(View.VISIBLE);
            holder.grn_item_wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is rebuilt from every item's isSelect after each toggle. Example:
                    // saveTimes 100, 200 and 300, with 200 selected by a long press. Tapping the
                    // 300 row gives [200, 300], tapping 200 again gives [300], and tapping 300
                    // then passes an empty list while selection mode stays on.
                    saveTimeList.clear();
                    grnItemList.get(position).isSelect = !grnItemList.get(position).isSelect;
                    // Only this row's icon changed, so only this row is rebound.
                    notifyItemChanged(position);
                    for (int i =0; i<grnItemList.size(); i++){
                        if (grnItemList.get(i).isSelect){
                            saveTimeList.add(grnItemList.get(i).saveTime);
                            System.out.println("_______");
                        }
                    }
                    deleteItems(saveTimeList);
                }
            });
        }else{
            holder.img_check.setVisibility(View.GONE);
            holder.grn_item_wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItem(position,view);
                }
            });
        }


        // Set on every bind because holders are recycled and keep the previous row's icon.
        if (grnItem.isSelect){
            holder.img_check.setImageResource(R.drawable.ic_check);
        }else{
            holder.img_check.setImageResource(R.drawable.ic_uncheck);
        }

        // Shows checkboxes on every row and selects this one. Its saveTime is appended without
        // clearing first, unless it is already in the list.
        holder.grn_item_wrapper.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                for (int i=0; i<grnItemList.size(); i++){
                    grnItemList.get(i).checkBoxVisible = true;
                }
                grnItemList.get(position).isSelect = true;
                // Keeps an item that is already selected from being listed twice when it is
                // long-pressed again.
                if (!saveTimeList.contains(grnItemList.get(position).saveTime)) {
                    saveTimeList.add(grnItemList.get(position).saveTime);
                }
                // Every row's checkBoxVisible changed, so all rows are rebound to show the icon
                // and switch to the selection tap listener.
                notifyDataSetChanged();
                longClickItem(saveTimeList);
                // Returning true consumes the event, so the row's click listener does not
                // also run when the press is released.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return grnItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_name;
        TextView grn_qty;
        TextView cost;
        TextView amount;
        LinearLayout grn_item_wrapper;
        ImageView img_check;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.product_name = itemView.findViewById(R.id.product_name);
            this.grn_qty = itemView.findViewById(R.id.grn_qty);
            this.cost = itemView.findViewById(R.id.cost);
            this.amount = itemView.findViewById(R.id.amount);
            this.grn_item_wrapper = itemView.findViewById(R.id.grn_item_wrapper);
            this.img_check = itemView.findViewById(R.id.img_uncheck);

        }
    }
    public abstract void clickItem(int position, View view);
    public abstract void longClickItem(List<Long> arr);

    public abstract void deleteItems(List<Long> arr);

    /**
     * Leaves selection mode: every item is unselected and hides its icon, and the shared saveTime
     * list is emptied before all rows are rebound.
     */
    public void uncheckAll(){
        for (int i=0; i< grnItemList.size(); i++){
            grnItemList.get(i).checkBoxVisible = false;
            grnItemList.get(i).isSelect = false;
        }
        saveTimeList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying the adapter or clearing saveTimeList, so the caller must
     * refresh the adapter afterwards.
     */
    public void setGrnItemList(List<GRNItem> grnItemList) {
        this.grnItemList = grnItemList;
    }
}
