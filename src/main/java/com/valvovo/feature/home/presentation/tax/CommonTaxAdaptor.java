/*
 * Shows ItemTax rows in a RecyclerView, each with an on/off switch and either a fixed
 * name-and-rate label or an editable value field. User edits go out through
 * OnTaxInteractionListener. The constructor hands the starting list to the ListAdapter base, which
 * diffs later lists with CommonTaxDiffCallback. onBindViewHolder chooses the layout for each row
 * and replaces that row's text watcher and switch listener, so events carry the tax code of the
 * item now bound. Values are formatted with the decimal places read once at construction.
 */
package com.valvovo.feature.home.presentation.tax;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ItemTax;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.shreyans.databinding.CommonTaxItemBinding;

public class CommonTaxAdaptor extends ListAdapter<ItemTax, CommonTaxAdaptor.MyViewHolder> {

    /**
     * This may be null; both callbacks check it before use.
     */
    private final OnTaxInteractionListener listener;
    private final Context context;
    /**
     * Fixed at construction, so a later change in ProfileData is not seen by this adapter.
     */
    private final int decimalPlaces;

    /**
     * onTaxSelectionChanged fires when the switch is toggled. onTaxValueChanged fires on each text
     * change in the editable field.
     */
    public interface OnTaxInteractionListener {
        void onTaxSelectionChanged(String taxCode, boolean isSelected, String value);
        void onTaxValueChanged(String taxCode, String newValue);
    }

    public CommonTaxAdaptor(Context context, List<ItemTax> taxes, OnTaxInteractionListener listener) {
        // The callback matches rows by tax code, so submitList moves or updates rows by code
        // rather than by position.
        super(new CommonTaxDiffCallback());
        this.context = context;
        this.listener = listener;
        this.decimalPlaces = ProfileData.getInstance().getDecimalPlaces();
        submitList(taxes);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final CommonTaxItemBinding binding;
        /**
         * Holds the watcher attached by the last editable bind so the next bind can detach it; it
         * stays null until this holder first shows an editable row.
         */
        private TextWatcher textWatcher;

        public MyViewHolder(CommonTaxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        CommonTaxItemBinding binding = CommonTaxItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ItemTax tax = getItem(position);

        // Only rows with both flags equal to 1 get the editable field; every other row shows the
        // fixed label.
        if (tax.getIsChargeORTax() == 1 && tax.getIsTaxPriceChange() == 1) {
            holder.binding.taxName.setVisibility(View.GONE);
            holder.binding.layoutEditableCharges.getRoot().setVisibility(View.VISIBLE);

            // The name is shown with a trailing comma, e.g. a tax named Service reads "Service,".
            holder.binding.layoutEditableCharges.etName.setText(String.format("%s,", tax.getTaxName()));

            // Rows are recycled. The old watcher is removed before setText, else the new value
            // would be reported under the previous row's tax code.
            if (holder.textWatcher != null) {
                holder.binding.layoutEditableCharges.etValue.removeTextChangedListener(holder.textWatcher);
            }

            String formattedValue = Utility.getDecimalPlaceString(decimalPlaces, tax.getTaxPercentage());
            // Text is set only when it differs, so rebinding an unchanged value leaves the field
            // and cursor alone; after a change the cursor moves to the end.
            if (!holder.binding.layoutEditableCharges.etValue.getText().toString().equals(formattedValue)) {
                holder.binding.layoutEditableCharges.etValue.setText(formattedValue);
                holder.binding.layoutEditableCharges.etValue.setSelection(holder.binding.layoutEditableCharges.etValue.getText().length());
            }

            // A tap selects all the text, makes the field focusable and asks for the soft keyboard
            // if the input service is available.
            holder.binding.layoutEditableCharges.etValue.setOnClickListener(v -> {
                holder.binding.layoutEditableCharges.etValue.selectAll();
                holder.binding.layoutEditableCharges.etValue.setFocusableInTouchMode(true);
                holder.binding.layoutEditableCharges.etValue.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(holder.binding.layoutEditableCharges.etValue, InputMethodManager.SHOW_IMPLICIT);
                }
            });

            // A new watcher on each bind captures this row's tax, so value changes go out under
            // the code of the item now bound.
            holder.textWatcher = new CurrencyWatcherNew(holder.binding.layoutEditableCharges.etValue, decimalPlaces, "Value") {
                @Override
                public void afterTextChange(Editable s) {}
                @Override
                public void beforeTextChange(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChange(CharSequence s, int start, int before, int count) {
                    if (CommonTaxAdaptor.this.listener != null) {
                        CommonTaxAdaptor.this.listener.onTaxValueChanged(tax.getTaxCode(), s.toString());
                    }
                }
            };
            holder.binding.layoutEditableCharges.etValue.addTextChangedListener(holder.textWatcher);

        } else {
            // Hides the editable layout, since a recycled holder may still show it from an earlier
            // row.
            holder.binding.layoutEditableCharges.getRoot().setVisibility(View.GONE);
            holder.binding.taxName.setVisibility(View.VISIBLE);
            // Mode 3 omits the percent sign, e.g. "GST, 5" against "GST, 5%" for other modes. The
            // %% in the other format is a literal percent sign.
            if (tax.getTaxMode() == 3) {
                holder.binding.taxName.setText(String.format("%s, %s", tax.getTaxName(), Utility.getDecimalPlacePercentage(tax.getTaxPercentage())));
            } else {
                holder.binding.taxName.setText(String.format("%s, %s%%", tax.getTaxName(), Utility.getDecimalPlacePercentage(tax.getTaxPercentage())));
            }
        }

        // The old listener is cleared before setChecked, so setting the bound state does not fire
        // a callback for the previous row.
        holder.binding.taxSwitch.setOnCheckedChangeListener(null);

        // The switch is off for manual tax status -1 and 4
        boolean isChecked = tax.getManualTaxStatus() != -1 && tax.getManualTaxStatus() != 4;
        holder.binding.taxSwitch.setChecked(isChecked);

        holder.binding.taxSwitch.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            if (listener != null) {
                // The value is read from the field at toggle time, not from the item.
                String value = holder.binding.layoutEditableCharges.etValue.getText().toString();
                listener.onTaxSelectionChanged(tax.getTaxCode(), isChecked1, value);
            }
        });
    }
}
