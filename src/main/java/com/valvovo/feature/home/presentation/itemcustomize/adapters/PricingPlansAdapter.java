/*
 * Shows pricing plans as rows and lets at most one be chosen, tracked by selectedPlanID, where an
 * empty string means none. Tapping the chosen plan clears the choice and calls
 * onPricingPlanRemove. Tapping another plan makes it the choice, directly un-highlights the row
 * remembered in previousViewHolder, and calls onPricingPlanSelect. In both cases the tapped row is
 * then rebound so its background shows the new state.
 */
package com.valvovo.feature.home.presentation.itemcustomize.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.PricingPlan;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class PricingPlansAdapter extends RecyclerView.Adapter<PricingPlansAdapter.PricingViewHolder> {

    private final List<PricingPlan> pricingPlans;
    /**
     * Compared by equals with each plan's ID on every bind and tap, so it must be non-null; it is
     * set to "" when the user clears the choice.
     */
    private String selectedPlanID;
    /**
     * The row last bound or tapped as selected, kept so a new choice can reset that row's
     * background without rebinding it.
     */
    private PricingViewHolder previousViewHolder;
    private static final String TAG = "PricingPlanGroupAdapter";
    /**
     * Read once from the profile when the adapter is built.
     */
    private final int decimalPlace = ProfileData.getInstance().getDecimalPlaces();
    private final Context context;

    public PricingPlansAdapter(Context context, List<PricingPlan> pricingPlans, String selectedPlanID) {
        this.pricingPlans = pricingPlans;
        this.context = context;
        this.selectedPlanID = selectedPlanID;
    }

    @NonNull
    @Override
    public PricingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customization_item_layout, parent, false);
        return new PricingViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PricingViewHolder holder, int position) {
        PricingPlan model = pricingPlans.get(position);
        holder.onBind(model, position);
    }

    @Override
    public int getItemCount() {
        return pricingPlans.size();
    }

    class PricingViewHolder extends RecyclerView.ViewHolder {
        private TextView pricingName, pricingValue;

        /**
         * Always this same holder, kept so the click listener can store it in previousViewHolder.
         */
        private PricingViewHolder viewHolder;

        private LinearLayout linearLayout;

        public PricingViewHolder(@NonNull View itemView) {
            super(itemView);
            pricingName = itemView.findViewById(R.id.name);
            pricingValue = itemView.findViewById(R.id.price);
            linearLayout = itemView.findViewById(R.id.layout_view);
            viewHolder = PricingViewHolder.this;
        }

        public void onBind(PricingPlan pricingPlan, int position) {

            pricingName.setText(pricingPlan.getPlanName());
            pricingValue.setText(Utility.getDecimalPlaceString(decimalPlace, pricingPlan.getPrice()));

            // Binding the selected plan also records its holder, so its highlight can be removed
            // later even if the user never tapped it.
            if (selectedPlanID.equals(pricingPlan.getPlanID())) {
                previousViewHolder = viewHolder;
                linearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg_selected);
            } else {
                linearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg);
            }

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (selectedPlanID.equals(pricingPlan.getPlanID())) {
                        selectedPlanID = "";
                        onPricingPlanRemove();
                    } else {
                        selectedPlanID = pricingPlan.getPlanID();

                        // Null when no selected row has been bound or tapped yet, for example when
                        // the adapter started with an ID that matches no plan.
                        if (previousViewHolder != null) {
                            previousViewHolder.linearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg);
                        }

                        previousViewHolder = viewHolder;
                        onPricingPlanSelect(pricingPlan);
                    }

                    // Rebinds the tapped row from selectedPlanID, so a new choice gets the
                    // selected background and a cleared one gets the plain background.
                    notifyItemChanged(position);
                }
            });
        }
    }

    public abstract void onPricingPlanSelect(PricingPlan pricingPlan);

    public abstract void onPricingPlanRemove();
}
