/*
 * Lists discount plans with a switch each and keeps each plan's on/off state in its tempTableId
 * field, 1 for on and 0 for off. The discountCategory chosen at construction decides how each
 * switch starts. For ITEM_DISCOUNT only tempTableId counts; for any other value, a plan also shows
 * as on when applyToInvoice is 1. Every toggle writes the plan and passes the whole list to the
 * abstract switchStateChange.
 */
package com.valvovo.feature.home.presentation.itemcustomize.adapters;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.DiscountPlan;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class DiscountPlanRecyclerAdapter extends RecyclerView.Adapter<DiscountPlanRecyclerAdapter.DiscountRecyclerAdapterItemCuzViewHolder> {
    /**
     * Category value compared against discountCategory in onBindViewHolder; 2 selects the
     * item-level rule for the starting switch state.
     */
    static public int ITEM_DISCOUNT = 2;

    private final List<DiscountPlan> discounts;
    private final int discountCategory;
    private static final String TAG = "DiscountAdapter1";

    public DiscountPlanRecyclerAdapter(List<DiscountPlan> discounts, final int discountCategory) {
        this.discounts = discounts;
        this.discountCategory = discountCategory;
    }

    @NonNull
    @Override
    public DiscountRecyclerAdapterItemCuzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discount_list_adapter_item, parent, false);
        return new DiscountRecyclerAdapterItemCuzViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DiscountPlanRecyclerAdapter.DiscountRecyclerAdapterItemCuzViewHolder holder, int position) {

        DiscountPlan discount = discounts.get(position);
        // Removing the old listener first keeps setChecked below from firing the listener that a
        // recycled row still carries for a different plan.
        holder.discountSwitch.setOnCheckedChangeListener(null);

        if (discountCategory == ITEM_DISCOUNT) {
            holder.discountSwitch.setChecked(discount.getTempTableId() == 1);
        } else {
            Log.d(TAG, "_discountPlan_ getTempTableId = " + discount.getTempTableId());
            Log.d(TAG, "_discountPlan_ getApplyToInvoice = " + discount.getApplyToInvoice());
            // For example, a plan with tempTableId 0 and applyToInvoice 1 starts switched on here,
            // but would start off under ITEM_DISCOUNT.
            holder.discountSwitch.setChecked(discount.getTempTableId() == 1 || discount.getApplyToInvoice() == 1);
        }

        // The label is the plan name, a comma and the amount. Type "Value" uses the profile's
        // decimal places with no suffix; any other type is formatted as a percentage and gets "%"
        // appended.
        String discountText = discount.getPlanName() + ", ";
        if (discount.getDiscountType().equals("Value")) {
            discountText += Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount.getDiscountValue());
        } else {
            discountText += Utility.getDecimalPlacePercentage(discount.getDiscountValue());
        }
        discountText += discount.getDiscountType().equals("Value") ? "" : "%";
        holder.quantityTextView.setText(discountText);

        // Only tempTableId changes here, and applyToInvoice is left as it is. The whole list, not
        // just this plan, then goes to switchStateChange.
        holder.discountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                discount.setTempTableId(1);
            } else {
                discount.setTempTableId(0);
            }
            switchStateChange(discounts);
        });
    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }

    /**
     * Receives the complete plan list after any switch change.
     */
    public abstract void switchStateChange(List<DiscountPlan> discounts);

    public static class DiscountRecyclerAdapterItemCuzViewHolder extends RecyclerView.ViewHolder {
        private final TextView quantityTextView;
        private final SwitchCompat discountSwitch;

        public DiscountRecyclerAdapterItemCuzViewHolder(@NonNull View itemView) {
            super(itemView);
            quantityTextView = itemView.findViewById(R.id.qty);
            discountSwitch = itemView.findViewById(R.id.discount_switch);
        }
    }
}
