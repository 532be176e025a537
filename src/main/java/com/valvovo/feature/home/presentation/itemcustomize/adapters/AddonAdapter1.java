/*
 * Shows a list of modifiers as selectable rows with a price and a quantity control, and edits the
 * Modifier objects in the given list in place. A tap on a row toggles its selection and resets its
 * quantity to 1. A quantity change marks the modifier selected and stores the new quantity. After
 * either edit, the whole list goes to the abstract getModifierList, which the subclass uses to
 * pass the change outward. A tap also rebinds that row so its background and quantity control
 * match the new state.
 */
package com.valvovo.feature.home.presentation.itemcustomize.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.customViews.DraneTiaQTYDisplayChangeCardView;
import com.norvenex.models.Modifier;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.text.DecimalFormat;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class AddonAdapter1 extends RecyclerView.Adapter<AddonAdapter1.MyViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so edits made here are seen by whoever
     * passed it in, and the row count follows its size.
     */
    private final List<Modifier> modifierList;
    private static final String TAG = "AddonAdapter1";
    /**
     * Read from the profile once, when the adapter is built; later changes to the profile's
     * decimal places do not reach an existing adapter.
     */
    private final int decimalPlace = ProfileData.getInstance().getDecimalPlaces();
    private final Context context;

    public AddonAdapter1(Context context, List<Modifier> modifierList) {
        this.modifierList = modifierList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.modifier_list_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AddonAdapter1.MyViewHolder holder, int position) {
        Modifier model = modifierList.get(position);
        holder.addonName.setText(model.getName());
        holder.addonPrice.setText(Utility.getDecimalPlaceString(decimalPlace, model.getPrice()));

        holder.qty_display_cardView.setQty(model.getQty());

        Log.d(TAG, "_onBindViewHolder_ " + model.getIsSelect() + " - " + model.getQty());

        // Any isSelect above zero counts as selected. Selected rows get the highlighted background
        // and show the quantity control; other rows hide it with GONE, so it takes no space.
        if (model.getIsSelect() > 0) {
            holder.linearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg_selected);
            holder.qty_display_cardView.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayout.setBackgroundResource(R.drawable.item_cuz_dialog_modifiers_bg);
            holder.qty_display_cardView.setVisibility(View.GONE);
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between 0 and 1, so a stored value such as 2 also becomes 0 on the
                // next tap.
                if (modifierList.get(position).getIsSelect() > 0) {
                    modifierList.get(position).setIsSelect(0);
                } else {
                    modifierList.get(position).setIsSelect(1);
                }

                // Quantity goes back to 1.00 on both select and deselect, which matches the
                // control's minimum of 1 set in the holder.
                modifierList.get(position).setQty(1.00d);

                getModifierList(modifierList);
                notifyItemChanged(position);
            }
        });

        holder.qty_display_cardView.setQtyChangeListener(new DraneTiaQTYDisplayChangeCardView.QTYChangeListener() {
            @Override
            public void onQTYChange(double qty, DraneTiaQTYDisplayChangeCardView.QTYUpdateListener qtyUpdateListener) {
                // A positive quantity selects the modifier, but nothing here deselects it; the
                // quantity is stored either way.
                if (qty > 0) {
                    modifierList.get(position).setIsSelect(1);
                }

                modifierList.get(position).setQty(qty);

                getModifierList(modifierList);

                // Called only after the list has been updated and reported, telling the control
                // that the change went through.
                qtyUpdateListener.onQTYUpdate();
            }

            @Override
            public void onMinQTYExceed() {

            }

            @Override
            public void onMaxQTYExceed() {

            }
        });
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "_modifer_getItemCount_ addon " + modifierList.size());
        return modifierList.size();
    }


    /**
     * Receives the full modifier list after every tap or quantity change; the subclass decides
     * where it goes.
     */
    public abstract void getModifierList(List<Modifier> addonItems);


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView addonName, addonPrice;

        LinearLayout linearLayout;

        DraneTiaQTYDisplayChangeCardView qty_display_cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            addonName = itemView.findViewById(R.id.name);
            addonPrice = itemView.findViewById(R.id.price);

            linearLayout = itemView.findViewById(R.id.layout_view);
            qty_display_cardView = itemView.findViewById(R.id.qty_display_cardView);

            // The format "###.###" shows up to three decimals and drops trailing zeros, so 1.5
            // reads "1.5" and 2.0 reads "2".
            qty_display_cardView.setMinQTYLimit(1.00d);
            qty_display_cardView.setDecimalFormat(new DecimalFormat("###.###"));
            qty_display_cardView.disableKeyboard();
        }
    }
}
