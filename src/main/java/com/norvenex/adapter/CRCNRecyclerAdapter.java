/*
 * Lists cash refunds and credit notes together, one row each, with a labelled ID, the refund total
 * and the date. Each entry's type decides its label. The list is kept as given, so changes to it
 * need an adapter notification from the caller.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class CRCNRecyclerAdapter extends RecyclerView.Adapter<CRCNRecyclerAdapter.CRCNViewHolder> {
    private final List<CashRefundCreditNote> cashRefundCreditNoteList;

    public CRCNRecyclerAdapter(List<CashRefundCreditNote> cashRefundCreditNoteList){
        this.cashRefundCreditNoteList = cashRefundCreditNoteList;
    }

    @NonNull
    @Override
    public CRCNViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_crcn_recycler, parent, false);
        return new CRCNViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CRCNViewHolder holder, int position) {
        CashRefundCreditNote cashRefundCreditNote = cashRefundCreditNoteList.get(position);

        // Only the exact string "CN" gets the credit-note label; any other type, including "cn",
        // shows "CR ID:". A null type throws here because equals is called on it.
        if(cashRefundCreditNote.type.equals("CN")){
            holder.tvIDRefund.setText("CN ID: " + cashRefundCreditNote.CN_CRId);
        }else{
            holder.tvIDRefund.setText("CR ID: " + cashRefundCreditNote.CN_CRId);
        }

        // Formats the total using the number of decimal places set in the profile.
        holder.tvRefundValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashRefundCreditNote.total));

        // Unlike the amount, the date is shown exactly as stored, without reformatting.
        holder.tvIDRefundDate.setText(cashRefundCreditNote.dateTime);
    }

    @Override
    public int getItemCount() {
        return cashRefundCreditNoteList.size();
    }

    public class CRCNViewHolder extends RecyclerView.ViewHolder {

        private TextView tvIDRefund, tvRefundValue, tvIDRefundDate;

        public CRCNViewHolder(@NonNull View itemView) {
            super(itemView);

            tvIDRefund = itemView.findViewById(R.id.tvIDRefund);
            tvRefundValue = itemView.findViewById(R.id.tvRefundValue);
            tvIDRefundDate = itemView.findViewById(R.id.tvIDRefundDate);
        }
    }
}
