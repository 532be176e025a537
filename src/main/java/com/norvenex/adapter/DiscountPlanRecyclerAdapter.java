/*
 * Lists discount plans in a RecyclerView, each with a switch and a label built from the plan's
 * name and value. The switch state is stored on the plan itself through tempTableId, set to 1 when
 * on and 0 when off. switchedOffPlans records the plans the user turned off, so that a receipt
 * discount marked applyToInvoice is not switched back on when its row is rebound. Every toggle
 * passes the whole plan list to the abstract switchStateChange.
 */
package com.norvenex.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.DiscountPlan;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dranetia.NCPOS.R;

public abstract class DiscountPlanRecyclerAdapter extends RecyclerView.Adapter<DiscountPlanRecyclerAdapter.DiscountRecyclerAdapterItemCuzViewHolder> {
    private static final String TAG = "DiscountAdapter1";
    /**
     * Any category other than ITEM_DISCOUNT is handled by the receipt-discount branch in
     * onBindViewHolder.
     */
    public static int RECEIPT_DISCOUNT = 1;
    public static int ITEM_DISCOUNT = 2;
    private String lineNumber = "";
    private final List<DiscountPlan> discounts;
    private final int discountCategory;
    /**
     * Membership relies on DiscountPlan's equals and hashCode. The set lives only as long as this
     * adapter, so a new adapter starts with no plans marked as switched off.
     */
    private final Set<DiscountPlan> switchedOffPlans = new HashSet<>();

    public DiscountPlanRecyclerAdapter(List<DiscountPlan> discounts, int discountCategory) {
        this.discounts = discounts;
        this.discountCategory = discountCategory;
    }
    @NonNull
    @Override
    public DiscountRecyclerAdapterItemCuzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_list_adapter_item,parent,false);
        return new DiscountRecyclerAdapterItemCuzViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountRecyclerAdapterItemCuzViewHolder holder, int position) {
        final DiscountPlan discountPlan = discounts.get(position);
        // For item discounts the switch follows tempTableId == 1 alone. For receipt discounts,
        // applyToInvoice == 1 also turns it on, unless the user has switched that plan off here.
        holder.discountSwitch.setOnCheckedChangeListener(null);
        if (discountCategory == ITEM_DISCOUNT) {
            if (discountPlan.getTempTableId() == 1) {
                holder.discountSwitch.setChecked(true);

            } else {
                holder.discountSwitch.setChecked(false);
            }
        } else {
            Log.d(TAG, "_discountPlan_ getTempTableId = " + discountPlan.getTempTableId());
            Log.d(TAG, "_discountPlan_ getApplyToInvoice = " + discountPlan.getApplyToInvoice());
            // For example, a receipt plan with applyToInvoice 1 that the user switched off has
            // tempTableId 0 and is in the set, so on rebind its switch stays off rather than
            // turning back on.
            if (discountPlan.getTempTableId() == 1 || (discountPlan.getApplyToInvoice() == 1 && !switchedOffPlans.contains(discountPlan))) {
                holder.discountSwitch.setChecked(true);
            } else {
                holder.discountSwitch.setChecked(false);
            }
        }
        // Decimal places are read from ProfileData on every bind, so a change to the profile shows
        // up the next time a row is bound.
        ProfileData profileData = ProfileData.getInstance();
        int decimalPlaces = profileData.getDecimalPlaces();
        // A plan whose type is "Value" shows its amount formatted to the profile's decimal places
        // with no suffix. Any other type is formatted as a percentage and ends with "%".
        holder.quantityTextView.setText(discountPlan.getPlanName() +", "+ (discountPlan.getDiscountType().equals("Value") ? Utility.getDecimalPlaceString(decimalPlaces, discountPlan.getDiscountValue()) : Utility.getDecimalPlacePercentage(discountPlan.getDiscountValue())) + (discountPlan.getDiscountType().equals("Value") ? "" : "%"));
        holder.discountSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on sets tempTableId to 1 and takes the plan out of the set.
                // Turning it off sets tempTableId to 0 and adds the plan, which is what keeps
                // applyToInvoice from re-enabling it on the next bind.
                if (b) {
                    discountPlan.setTempTableId(1);
                    switchedOffPlans.remove(discountPlan);
                } else {
                    discountPlan.setTempTableId(0);
                    switchedOffPlans.add(discountPlan);
                }
                // Passes the full list, not just the changed plan, so the subclass must read each
                // plan's tempTableId to know which discounts are on.
                switchStateChange(discounts);
                Log.d(TAG, "_onCheckedChanged_ " + b);
            }
        });
    }

    public void setLineNumber(String lineNumber){
        this.lineNumber = lineNumber;
    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }


    public class DiscountRecyclerAdapterItemCuzViewHolder extends RecyclerView.ViewHolder {
        private TextView quantityTextView;
        private SwitchCompat discountSwitch;

        public DiscountRecyclerAdapterItemCuzViewHolder(@NonNull View itemView) {
            super(itemView);
            quantityTextView = itemView.findViewById(R.id.qty);
            discountSwitch = itemView.findViewById(R.id.discount_switch);
        }

    }

    /**
     * Called once per toggle, after the toggled plan's tempTableId and its set membership have
     * both been updated.
     */
    public abstract void switchStateChange(List<DiscountPlan> discountPlans);

}
