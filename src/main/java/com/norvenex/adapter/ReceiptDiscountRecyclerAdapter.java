/*
 * Shows one row per receipt-level discount: a label, the discount amount and, when dual pricing is
 * on, a second amount taken from a parallel list at the same position. Row count comes only from
 * the main list, so the dual list, when not empty, must hold at least as many entries and in the
 * same order. Two flags decide whether each amount column is shown, and both setters rebind the
 * rows so a change appears at once. Amounts are formatted with the decimal places from the shared
 * profile data.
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

public class ReceiptDiscountRecyclerAdapter extends RecyclerView.Adapter<ReceiptDiscountRecyclerAdapter.DiscountPlanViewHolder> {
    private final Context context;
    private final List<Discount1> receiptDiscountList;
    private final List<Discount1> receiptDualPriceDiscountList;
    private boolean isReceiptDiscountVisible = true;
    /**
     * False unless the constructor sees dualPricingMode 1 or setVisibilityDualPricing turns it on.
     */
    private boolean isReceiptDiscountDualPricingVisible;

    public ReceiptDiscountRecyclerAdapter(Context context, List<Discount1> receiptDiscountList, List<Discount1> receiptDualPriceDiscountList, int dualPricingMode) {
        this.context = context;
        this.receiptDiscountList = receiptDiscountList;
        this.receiptDualPriceDiscountList = receiptDualPriceDiscountList;

        // Only mode 1 shows the second amount column; any other value leaves it hidden until
        // setVisibilityDualPricing(true) is called.
        if (dualPricingMode == 1) {
            this.isReceiptDiscountDualPricingVisible = true;
        }
    }

    @NonNull
    @Override
    public DiscountPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View discountPlanView = layoutInflater.inflate(R.layout.item_discount_plan_recycler, parent, false);
        return new DiscountPlanViewHolder(discountPlanView);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountPlanViewHolder holder, int position) {
        if (!receiptDiscountList.isEmpty()) {
            Discount1 discount1 = receiptDiscountList.get(position);

            // The label is "-" + name + ", " + amount. A "Custom" plan shows the localized
            // receipt-discount string instead of its name. A percentage discount shows its rate
            // followed by "%", and any other type shows the calculated amount, so a percentage
            // plan named Staff reads like "-Staff, <rate>%".
            holder.tvTotalReceiptDiscountName.setText(String.format("-%s", ((discount1.getPlanName().equals("Custom")) ? context.getString(R.string.dranetia_receipt_info_receipt_discount) : discount1.getPlanName())
                    + ", "
                    + ((discount1.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) ? Utility.getDecimalPlacePercentage(discount1.getDiscountValue()) + "%" : Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount1.getCalculatedDiscountValue()))));

            holder.tvTotalReceiptDiscountValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount1.getCalculatedDiscountValue()));
        }

        if (!receiptDualPriceDiscountList.isEmpty()) {
            // Indexed with the main list's position, so this list must be empty or at least as
            // long as the main list.
            Discount1 discount1 = receiptDualPriceDiscountList.get(position);
            holder.dualTotalReceiptDiscountValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount1.getCalculatedDiscountValue()));
        }

        // Visibility is set on every bind because recycled holders keep whatever setting they had
        // before.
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

    public void setVisibilityDualPricing(boolean visible) {
        this.isReceiptDiscountDualPricingVisible = visible;
        // Rebinding rows 0 to size-1 reapplies the flag to the bound holders without reloading any
        // data.
        notifyItemRangeChanged(0, receiptDiscountList.size());
    }

    public void setVisibilityDiscount(boolean visible) {
        this.isReceiptDiscountVisible = visible;
        notifyItemRangeChanged(0, receiptDiscountList.size());
    }

    @Override
    public int getItemCount() {
        return receiptDiscountList.size();
    }

    public class DiscountPlanViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTotalReceiptDiscountName;
        private final TextView tvTotalReceiptDiscountValue;
        private final TextView dualTotalReceiptDiscountValue;

        public DiscountPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTotalReceiptDiscountName = itemView.findViewById( R.id.tvTotalReceiptDiscountName);
            tvTotalReceiptDiscountValue = itemView.findViewById( R.id.tvTotalReceiptDiscountValue);
            dualTotalReceiptDiscountValue = itemView.findViewById(R.id.dualTotalReceiptDiscountValue);
        }
    }
}
