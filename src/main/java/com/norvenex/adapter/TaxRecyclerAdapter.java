/*
 * Shows one row per tax result of an open bill receipt: tax name and rate, an inclusive-tax
 * marker, and the amount. Two lists come from the receipt, the normal tax results and the
 * dual-price ones. Both are read at the same position, so the dual-price list needs at least as
 * many entries as the normal one. When dual pricing is on, the card and cash flags in SharedPref
 * decide which of the two amounts is visible.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.TaxMode;
import com.norvenex.util.TaxResult;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class TaxRecyclerAdapter extends RecyclerView.Adapter<TaxRecyclerAdapter.TaxViewHolder> {
    private final List<TaxResult> taxList;
    private final List<TaxResult> taxDualPriceList;
    private final Context context;

    public TaxRecyclerAdapter(OpenBillReceipt receipt, Context context) {
        // Both lists are read once at construction. The row count follows taxList alone.
        this.taxList = receipt.getReceiptWrapper().getTaxResults();
        this.taxDualPriceList = receipt.getReceiptDualPriceWrapper().getTaxResults();
        this.context = context;
    }

    @NonNull
    @Override
    public TaxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tax_recycler, parent, false);
        return new TaxViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull TaxViewHolder holder, int position) {
        // The label is the name, a comma, the formatted rate, and a percent sign only when
        // getOriginalLineNumber() is non-empty.
        holder.tvTaxName.setText(taxList.get(position).getTax().getName() + ", "
                + Utility.getDecimalPlacePercentage(taxList.get(position).getTax().getRate().doubleValue())
                + (taxList.get(position).getTax().getOriginalLineNumber().isEmpty() ? "" : "%"));

        if (taxList.get(position).getTax().getMode() == TaxMode.INCLUDE) {
            holder.taxTaxType.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's layout space on rows that are not inclusive.
            holder.taxTaxType.setVisibility(View.INVISIBLE);
        }

        holder.taxValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), taxList.get(position).getAmount().doubleValue()));

        // A dual pricing flag of 1 brings in the second amount. Any other value hides it.
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            // Cash on and card off shows only the dual-price amount.
            if (!(SharedPref.getDualPricingCardStatus(context)) && (SharedPref.getDualPricingCashStatus(context))) {
                holder.dualPriceTaxValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), taxDualPriceList.get(position).getAmount().doubleValue()));
                holder.dualPriceTaxValue.setVisibility(View.VISIBLE);
                holder.taxValue.setVisibility(View.GONE);
            } else if ((SharedPref.getDualPricingCardStatus(context)) && !(SharedPref.getDualPricingCashStatus(context))) {
                holder.dualPriceTaxValue.setVisibility(View.GONE);
                holder.taxValue.setVisibility(View.VISIBLE);
            } else {
                // When both flags are on or both are off, the dual-price amount is shown, and
                // taxValue's visibility is not set in this branch.
                holder.dualPriceTaxValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), taxDualPriceList.get(position).getAmount().doubleValue()));
                holder.dualPriceTaxValue.setVisibility(View.VISIBLE);
            }
        } else {
            holder.dualPriceTaxValue.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return taxList.size();
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTaxName;
        private final TextView taxTaxType;
        private final TextView taxValue;
        private final TextView dualPriceTaxValue;

        public TaxViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTaxName = itemView.findViewById(R.id.tvTaxName);
            taxTaxType = itemView.findViewById(R.id.tv_tax_type);
            taxValue = itemView.findViewById(R.id.taxValue);
            dualPriceTaxValue = itemView.findViewById(R.id.dualPriceTaxValue);
        }
    }
}
