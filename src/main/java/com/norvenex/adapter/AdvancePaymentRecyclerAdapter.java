/*
 * Shows a list of advance payments, one row each, with the payment method name, the timestamp and
 * the amount paid. The list is stored as passed in, so the caller must notify the adapter after
 * changing it. The display formats are read from the shared ProfileData each time a row is bound.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.PaymentMethod;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class AdvancePaymentRecyclerAdapter extends RecyclerView.Adapter<AdvancePaymentRecyclerAdapter.AdvancePaymentViewHolder> {

    private final List<PaymentMethod> advancePaymentList;

    public AdvancePaymentRecyclerAdapter(List<PaymentMethod> advancePaymentList) {
        this.advancePaymentList = advancePaymentList;
    }

    @NonNull
    @Override
    public AdvancePaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.advance_payment_list_item, parent, false);
        return new AdvancePaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvancePaymentViewHolder holder, int position) {
        holder.name.setText(advancePaymentList.get(position).getPaymentMethodName());
        // Hands the stored dateTime to the formatter along with the fixed source pattern
        // "yyyy-MM-dd kk:mm:ss" and the date-time format chosen in the profile.
        holder.tvDateTime.setText(Utility.formatDate("yyyy-MM-dd kk:mm:ss", ProfileData.getInstance().getDateTimeFormat(), advancePaymentList.get(position).dateTime));
        // Formats the amount using the decimal places set in the profile, which are read on every
        // bind.
        holder.tvTotal.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), advancePaymentList.get(position).getPayAmount()));
    }

    @Override
    public int getItemCount() {
        return advancePaymentList.size();
    }

    /**
     * Looks up the three text views once, when the row is inflated, so binding only has to set
     * their text.
     */
    public class AdvancePaymentViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView tvDateTime;
        private final TextView tvTotal;

        public AdvancePaymentViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            tvDateTime = itemView.findViewById(R.id.date_time);
            tvTotal = itemView.findViewById(R.id.total);
        }
    }
}
