/*
 * Lists stock transfers, one row each with the TOG number, source shop name, total quantity and
 * either a scheduled label or the transfer date. A tap hands that row's StockTransfer to the
 * abstract openTOG, which a subclass implements. The list and context are given at construction,
 * and the list can be replaced later through setStockTransferList.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.StockTransfer;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class TOGListAdapter extends RecyclerView.Adapter<TOGListAdapter.MyViewHolder> {

    private Context context;
    private List<StockTransfer> stockTransferList;
    private int decimalPlace;


    public TOGListAdapter(List<StockTransfer> stockTransferList, Context context, int decimalPlace) {
        this.stockTransferList = stockTransferList;
        this.context = context;
        this.decimalPlace = decimalPlace;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.tog_list_item, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        StockTransfer stockTransfer = stockTransferList.get(position);
        holder.tog_id.setText("TOG ID: #" + stockTransfer.TOGNumber);
        holder.shop.setText(context.getString(R.string.tog_list_adapter_shop) + stockTransfer.fromLocationName);
        // The total quantity is formatted with the decimal places given to the constructor.
        holder.amount.setText(Utility.getDecimalPlaceString(decimalPlace, stockTransfer.transferTotalQty));

        // The scheduled label appears only when isSchedule and transferStatus are both 1. Every
        // other combination shows the date instead.
        if (stockTransfer.isSchedule == 1 && stockTransfer.transferStatus == 1)
            holder.date.setText(context.getString(R.string.tog_list_adapter_scheduled));
        else
            holder.date.setText(Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), stockTransfer.transferDate));
        holder.sa_item_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer is picked by the position captured when the row was bound.
                openTOG(stockTransferList.get(position));
            }
        });
    }

    public abstract void openTOG(StockTransfer stockTransfer);

    @Override
    public int getItemCount() {
        return stockTransferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tog_id, amount, shop, date;
        LinearLayout sa_item_wrapper;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tog_id = itemView.findViewById(R.id.tog_id);
            amount = itemView.findViewById(R.id.amount);
            shop = itemView.findViewById(R.id.shop);
            date = itemView.findViewById(R.id.date);
            sa_item_wrapper = itemView.findViewById(R.id.sa_item_wrapper);
        }
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh.
     */
    public void setStockTransferList(List<StockTransfer> stockTransferList) {
        this.stockTransferList = stockTransferList;
    }
}
