/*
 * Lists an item's taxes with a switch each and records manual overrides in each tax's
 * manualTaxStatus: 1 when switched on and 2 when switched off. Each toggle first reports to the
 * view model's taxCheckOnChange, together with the line number given at construction. It then
 * updates the status and calls the abstract switchStateChange for that one tax.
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

import com.norvenex.models.ItemTax;
import com.norvenex.util.Utility;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class ItemTaxRecyclerAdapter extends RecyclerView.Adapter<ItemTaxRecyclerAdapter.ItemTaxViewHolder> {

    private final ItemCustomizeViewModel viewModel;
    private final List<ItemTax> taxes;
    private final String originalLineNo;

    public ItemTaxRecyclerAdapter(List<ItemTax> taxes, ItemCustomizeViewModel viewModel, String originalLineNo) {
        this.viewModel = viewModel;
        this.taxes = taxes;
        this.originalLineNo = originalLineNo;
    }

    @NonNull
    @Override
    public ItemTaxRecyclerAdapter.ItemTaxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tax_list_adapter_item, parent, false);
        return new ItemTaxRecyclerAdapter.ItemTaxViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemTaxRecyclerAdapter.ItemTaxViewHolder holder, int position) {
        ItemTax tax = taxes.get(position);
        // Clearing the listener before setChecked keeps a recycled row's old listener from
        // treating the restored state as a user toggle.
        holder.scTax.setOnCheckedChangeListener(null);
        // The switch is off only for status 2 or -1; any other value, such as 0 or 1, shows it on.
        holder.scTax.setChecked(tax.getManualTaxStatus() != 2 && tax.getManualTaxStatus() != -1);
        // Fires on every bind, not only on toggles, so the subclass hears about each tax as its
        // row is shown.
        switchStateChange(tax);

        // For example, a tax named VAT shows as "VAT, " followed by the formatted percentage and a
        // literal percent sign, written as %% in the format string.
        holder.tvTaxName.setText(
                String.format("%s, %s%%", tax.getTaxName(), Utility.getDecimalPlacePercentage(tax.getTaxPercentage()))
        );

        holder.scTax.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("", "onCheckedChanged_TAX ");
            // The view model is told before manualTaxStatus changes, so it sees the status the tax
            // had before this toggle.
            viewModel.taxCheckOnChange(isChecked, tax, originalLineNo);
            if (isChecked) {
                tax.setManualTaxStatus(1);
            } else {
                tax.setManualTaxStatus(2);
            }
            switchStateChange(tax);
        });
    }

    @Override
    public int getItemCount() {
        return taxes.size();
    }

    public abstract void switchStateChange(ItemTax tax);

    public static class ItemTaxViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTaxName;
        private final SwitchCompat scTax;

        public ItemTaxViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTaxName = itemView.findViewById(R.id.qty);
            scTax = itemView.findViewById(R.id.tax_switch);
        }
    }
}
