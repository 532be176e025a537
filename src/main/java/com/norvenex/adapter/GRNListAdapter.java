/*
 * Shows goods received notes as tappable rows with id, amount, date and supplier, and hands the
 * tapped note to the subclass through openGRN. Amounts use the decimal places given to the
 * constructor, while dates use the profile's date format.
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

import com.norvenex.models.GRN;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class GRNListAdapter extends RecyclerView.Adapter<GRNListAdapter.MyViewHolder> {

    private List<GRN> grnList;
    private Context context;

    private int decimalPlace;

    public GRNListAdapter(Context context, int decimalPlace,List<GRN> grnList) {

        this.grnList = grnList;
        this.context = context;
        this.decimalPlace = decimalPlace;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grn_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        GRN grnItem = grnList.get(position);

        System.out.println("__grndate__ " + grnItem.grnDate);

        // The label comes from resources, followed by :# and the number; a number of 15 gives the
        // label followed by :#15.
        holder.grnId.setText(context.getString(R.string.grn_list_adapter_grn_id) + " :#" + grnItem.grnNumber+"");
        holder.price.setText(
                Utility.getDecimalPlaceString(decimalPlace, grnItem.grnAmount)
        );
        // grnDate is parsed as yyyy-MM-dd and rewritten in the profile's date format.
        holder.date.setText(Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), grnItem.grnDate));
        holder.supplier.setText(context.getString(R.string.grn_list_adapter_supplier) +" :"+grnItem.supplierName);

        // The click uses the position captured at bind time. After items are added, removed or
        // moved, the adapter must be notified and rebound so that taps open the right note.
        holder.grn_item_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGRN(grnList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return grnList.size();
    }

    /**
     * Finds each row's views once, when the holder is created, so binds only set text and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView grnId;
        private TextView price;
        private TextView supplier;
        private TextView date;
        private LinearLayout grn_item_wrapper;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            grnId = itemView.findViewById(R.id.grn_id);
            price = itemView.findViewById(R.id.price);
            supplier = itemView.findViewById(R.id.supplier);
            date = itemView.findViewById(R.id.date);
            grn_item_wrapper = itemView.findViewById(R.id.grn_item_wrapper);


        }
    }

    /**
     * Receives the list's own GRN object for the tapped row.
     */
    public abstract void openGRN(GRN grnItem);

}
