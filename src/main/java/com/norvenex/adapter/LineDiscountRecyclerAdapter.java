/*
 * Lists the line discounts applied to a receipt, one row per entry of lineDiscountEntrySet. Each
 * row has a label, the discount amount, and an optional second amount taken from the dual-pricing
 * list at the same position. Two flags control whether the amount columns are shown. The dual
 * column starts visible only when the constructor gets dualPricingMode 1, and both flags can be
 * changed later through setters that rebind every row. Amounts are formatted with the decimal
 * places from ProfileData.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.Discount1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class LineDiscountRecyclerAdapter extends RecyclerView.Adapter<LineDiscountRecyclerAdapter.DiscountPlanViewHolder> {

    private final Context context;
    private final List<Discount1> lineDiscountEntrySet;
    /**
     * Read by the same position as lineDiscountEntrySet, so when it is non-empty it must hold at
     * least as many entries.
     */
    private final List<Discount1> dualLineDiscountEntrySet;
    private boolean isReceiptDiscountVisible = true;
    private boolean isReceiptDiscountDualPricingVisible;

    public LineDiscountRecyclerAdapter(Context context, List<Discount1> lineDiscountEntrySet, List<Discount1> dualLineDiscountEntrySet
            , int dualPricingMode) {
        this.context = context;
        this.lineDiscountEntrySet = lineDiscountEntrySet;
        this.dualLineDiscountEntrySet = dualLineDiscountEntrySet;

        // Any mode other than 1 leaves the dual column hidden, because the field defaults to
        // false.
        if (dualPricingMode == 1) {
            isReceiptDiscountDualPricingVisible = true;
        }
    }

    @NonNull
    @Override
    public DiscountPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_plan_recycler, parent, false);
        return new DiscountPlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountPlanViewHolder holder, int position) {

        if (!lineDiscountEntrySet.isEmpty()) {
            // The label is "-" plus the plan name, with a plan named "Custom" shown as the
            // line-discount string resource, then ", " and the value. A percentage plan gets the
            // percentage text followed by "%"; any other type gets the value as a decimal amount.
            // A percentage plan named Staff thus reads "-Staff, " followed by its formatted
            // percentage and "%".
            holder.tvTotalReceiptDiscountName.setText(
                    String.format("-%s", lineDiscountEntrySet.get(position).getPlanName().equals("Custom") ?
                            context.getString(R.string.dranetia_receipt_info_line_discount) : lineDiscountEntrySet.get(position).getPlanName()) + ", "
                            + (lineDiscountEntrySet.get(position).getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)
                            ? Utility.getDecimalPlacePercentage(lineDiscountEntrySet.get(position).getDiscountValue()) + "%"
                            : Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces()
                            , lineDiscountEntrySet.get(position).getDiscountValue())));

            // The right column shows the computed discount amount, not the configured value used
            // in the label.
            holder.tvTotalReceiptDiscountValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces()
                    , lineDiscountEntrySet.get(position).getCalculatedDiscountValue()));
        }

        if (!dualLineDiscountEntrySet.isEmpty()) {
            // There is no visibility check here; the block below hides the field when dual pricing
            // is off.
            holder.dualTotalReceiptDiscountValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), dualLineDiscountEntrySet.get(position).getCalculatedDiscountValue()));
        }

        if (isReceiptDiscountVisible) {
            holder.tvTotalReceiptDiscountValue.setVisibility(View.VISIBLE);
        } else {
            holder.tvTotalReceiptDiscountValue.setVisibility(View.GONE);
        }

        if (isReceiptDiscountDualPricingVisible) {
            holder.dualTotalReceiptDiscountValue.setVisibility(View.VISIBLE);
        } else {
            holder.dualTotalReceiptDiscountValue.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return lineDiscountEntrySet.size();
    }

    public void setVisibilityDualPricing(boolean isReceiptDiscountDualPricingVisible) {
        this.isReceiptDiscountDualPricingVisible = isReceiptDiscountDualPricingVisible;
        // The range covers every entry of lineDiscountEntrySet, which is every row the adapter
        // shows.
        notifyItemRangeChanged(0, lineDiscountEntrySet.size());
    }

    public void setVisibilityDiscount(boolean isReceiptDiscountVisible) {
        this.isReceiptDiscountVisible = isReceiptDiscountVisible;
        notifyItemRangeChanged(0, lineDiscountEntrySet.size());
    }

    public class DiscountPlanViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTotalReceiptDiscountName;
        private final TextView tvTotalReceiptDiscountValue;
        private final TextView dualTotalReceiptDiscountValue;

        public DiscountPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTotalReceiptDiscountName = itemView.findViewById(R.id.tvTotalReceiptDiscountName);
            tvTotalReceiptDiscountValue = itemView.findViewById(R.id.tvTotalReceiptDiscountValue);
            dualTotalReceiptDiscountValue = itemView.findViewById(R.id.dualTotalReceiptDiscountValue);
        }
    }
}
