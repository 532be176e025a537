/*
 * Shows one card per modifier group, each with a title and a nested list driven by an
 * AddonAdapter1 over that group's modifiers. When a modifier in any group changes, the nested
 * adapter stores the edited list back on its group. This adapter then passes the whole group list
 * to the abstract getModifierGroup, so the subclass always receives every group, not just the one
 * that changed.
 */
package com.valvovo.feature.home.presentation.itemcustomize.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.ModifierGroup;
import com.norvenex.models.Modifier;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class AddonGroupAdapter extends RecyclerView.Adapter<AddonGroupAdapter.MyViewHolder> {

    private final List<ModifierGroup> modifierGroupList;
    private static final String TAG = "AddonGroupAdapter";
    private final Context context;

    public AddonGroupAdapter(Context context, List<ModifierGroup> modifierGroupList) {
        this.modifierGroupList = modifierGroupList;
        this.context = context;
    }

    @NonNull
    @Override
    public AddonGroupAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addon_grop_card, parent, false);
        return new AddonGroupAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AddonGroupAdapter.MyViewHolder holder, int position) {
        ModifierGroup model = modifierGroupList.get(position);

        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "_modifer_getItemCount_ groups " + modifierGroupList.size());
        return modifierGroupList.size();
    }

    /**
     * Called with the full group list each time any modifier inside any group changes.
     */
    public abstract void getModifierGroup(List<ModifierGroup> addonItems);

    /**
     * Not static, so it can reach the outer adapter's context, group list and getModifierGroup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView groupTitleTextView;
        private final RecyclerView recyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            groupTitleTextView = itemView.findViewById(R.id.group_title);
            recyclerView = itemView.findViewById(R.id.addon_rv);
        }

        void bind(ModifierGroup addonGroup) {
            groupTitleTextView.setText(addonGroup.groupName);
            LinearLayoutManager layoutManager;
            // Orientation is read on each bind: landscape lays the modifiers out in a two-column
            // grid, and portrait uses a single column. GridLayoutManager extends
            // LinearLayoutManager, so one variable can hold either.
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutManager = new GridLayoutManager(context, 2);
            } else {
                layoutManager = new LinearLayoutManager(context);
            }
            recyclerView.setLayoutManager(layoutManager);
            // A fresh nested adapter and layout manager are built each time a card is bound,
            // replacing whatever the recycled card showed before.
            AddonAdapter1 modifierAdapter = new AddonAdapter1(context, addonGroup.getModifierList()) {
                @Override
                public void getModifierList(List<Modifier> addonItems) {
                    // Stores the edited list on this card's group before the full group list is
                    // reported, so the report already contains the change.
                    addonGroup.setModifierList(addonItems);
                    getModifierGroup(modifierGroupList);
                }
            };
            recyclerView.setAdapter(modifierAdapter);
        }
    }
}
