/*
 * Shows a list of stock adjustment records, each with its date, type and reason, total quantity
 * and number, and hands the tapped record to openSA. The date arrives as yyyy-MM-dd and is shown
 * in the date format from the profile data. The list can be swapped through
 * setStockAdjustmentList, which does not refresh the view itself.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.StockAdjustment;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class SAListAdapter extends RecyclerView.Adapter<SAListAdapter.MyViewHolder> {
    private List<StockAdjustment> stockAdjustmentList;

    public SAListAdapter(List<StockAdjustment> stockAdjustmentList) {
        this.stockAdjustmentList = stockAdjustmentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View sa_item = layoutInflater.inflate(R.layout.sa_list_item, parent, false);
        return new MyViewHolder(sa_item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        StockAdjustment stockAdjustment = stockAdjustmentList.get(position);

        // Converts from the fixed yyyy-MM-dd input pattern to the display pattern set in the
        // profile.
        String date = Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), stockAdjustment.date);

        holder.date.setText(date);
        // Reads as "Type: <type> | <reason>".
        holder.type.setText("Type: " + stockAdjustment.typeName + " | " + stockAdjustment.reasonName);
        holder.qty.setText(Utility.getDecimalPlaceQty(stockAdjustment.totalQty));
        holder.sa_id.setText("SA ID: #" + stockAdjustment.saNumber);

        holder.sa_item_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list as it is at tap time, at the position this row was bound to.
                openSA(stockAdjustmentList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stockAdjustmentList.size();
    }

    public void setStockAdjustmentList(List<StockAdjustment> stockAdjustmentList) {
        // Only swaps the reference; the caller must notify the adapter before the rows change.
        this.stockAdjustmentList = stockAdjustmentList;
    }

    public abstract void openSA(StockAdjustment stockAdjustment);

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView type, date, qty, sa_id;
        LinearLayout sa_item_wrapper;

        public MyViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            date = itemView.findViewById(R.id.date);
            qty = itemView.findViewById(R.id.qty);
            sa_id = itemView.findViewById(R.id.sa_id);
            sa_item_wrapper = itemView.findViewById(R.id.sa_item_wrapper);
        }
    }
}
