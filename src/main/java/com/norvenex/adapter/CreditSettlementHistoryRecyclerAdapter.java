/*
 * Lists credit settlement records, and each row shows a labelled amount, a labelled time, and
 * either a delete icon or a "CN" marker. The adapter keeps the caller's list by reference, so the
 * caller owns the rows and must notify the adapter after changing them. Subclasses supply
 * onDelete, which receives a row's position when its delete icon is tapped.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.util.Utility;

import java.util.ArrayList;

import dranetia.NCPOS.R;

public abstract class CreditSettlementHistoryRecyclerAdapter extends RecyclerView.Adapter<CreditSettlementHistoryRecyclerAdapter.CreditSettlementHistoryViewHolder>{
    private ArrayList<CreditSettlementAdapter> settlementsArrayList;
    private Context context;
    private Typeface face;
    private int decimalP;


    public CreditSettlementHistoryRecyclerAdapter(ArrayList<CreditSettlementAdapter> receiptList, Context context,Typeface typeface,int decimalP) {
        this.settlementsArrayList = receiptList;
        this.context = context;
        this.face = typeface;
        this.decimalP = decimalP;
    }

    @Override
    public CreditSettlementHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inv_credit_settlement_cancel, parent, false);
        return new CreditSettlementHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreditSettlementHistoryViewHolder holder, int position) {

        // getAmount() returns text that Double.parseDouble turns into a number, so a null or
        // non-numeric amount throws while the row binds. The number is then formatted with
        // decimalP digits. The time label is made by Utility.convertDateTimeToTime from the
        // record's date.
        holder.txtAmount.setText(String.format("%s : %s",context.getResources().getString(R.string.credit_settle_history_recycle_print_inv_amount), Utility.getDecimalPlaceString(decimalP,Double.parseDouble(settlementsArrayList.get(position).getAmount()))));
        holder.txtDateTime.setText(String.format("%s : %s",context.getResources().getString(R.string.credit_settle_history_recycle_time), Utility.convertDateTimeToTime(settlementsArrayList.get(position).getDate())));

        // A value of 0 shows the delete icon and hides "CN", and any other value does the reverse.
        // Both branches set both views because recycled holders keep their visibility from an
        // earlier row.
        if(settlementsArrayList.get(position).isOtherSettlementOption == 0){
            holder.delete.setVisibility(View.VISIBLE);
            holder.cn.setVisibility(View.GONE);
        }else{
            holder.delete.setVisibility(View.GONE);
            holder.cn.setVisibility(View.VISIBLE);
            holder.cn.setText("CN");
        }

        // The listener is replaced on every bind, so onDelete gets the position from this holder's
        // latest bind.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return settlementsArrayList.size();
    }

    public abstract void onDelete(int position);

    /**
     * Caches the row's four views once per inflated layout. Only the amount and time texts get the
     * adapter's typeface.
     */
    public class CreditSettlementHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView txtAmount;
        private TextView txtDateTime;
        private TextView cn;
        private ImageView delete;

        public CreditSettlementHistoryViewHolder(View view) {
            super(view);
            txtAmount = (TextView) view.findViewById(R.id.txt_amount);
            txtDateTime = (TextView) view.findViewById(R.id.txt_date_time);
            cn = (TextView) view.findViewById(R.id.cn);
            delete = (ImageView) view.findViewById(R.id.delete);
            txtAmount.setTypeface(face);
            txtDateTime.setTypeface(face);
        }
    }



}
