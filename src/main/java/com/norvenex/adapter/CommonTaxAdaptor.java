/*
 * Lists taxes and charges in a RecyclerView, each row with a switch and, for adjustable fixed
 * charges, an editable value field. Edits to the field and changes to the switch are written
 * straight into the bound ItemTax objects. After every bind and every switch change, the subclass
 * receives, through changeTaxStatus, a map from tax code to the ItemTax objects bound so far.
 * Values are formatted with the decimal places read from ProfileData once, when the adapter is
 * built.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ItemTax;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class CommonTaxAdaptor extends RecyclerView.Adapter<CommonTaxAdaptor.MyViewHolder> {

    private Context context;
    private List<ItemTax> itemTaxList;
    /**
     * Keyed by tax code, so two items with the same code keep only the one bound last. The map is
     * never cleared, so it grows to hold every item bound at least once.
     */
    private HashMap<String, ItemTax> taxMap = new HashMap<>();
    private final int decimalPlaces;

    public CommonTaxAdaptor(Context context, List<ItemTax> itemTaxList) {
        this.context = context;
        this.itemTaxList = itemTaxList;
        this.decimalPlaces = ProfileData.getInstance().getDecimalPlaces();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_tax_item, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The row shows the editable field only when both the charge-or-tax flag and the
        // price-change flag equal 1.
        final ItemTax itemTax = itemTaxList.get(position);
        taxMap.put(itemTax.getTaxCode(), itemTax);
        final boolean changeableFixedCharge = itemTax.getIsChargeORTax() == 1 && itemTax.getIsTaxPriceChange() == 1;
        // A recycled holder may still carry the watcher of the item it showed before. That watcher
        // is removed before setText; otherwise filling in the new value would write it into the
        // previous item's percentage.
        if (holder.taxValueWatcher != null) {
            holder.et_editable_layout_tax_value.removeTextChangedListener(holder.taxValueWatcher);
            holder.taxValueWatcher = null;
        }
        if (changeableFixedCharge) {
            holder.tax_name.setVisibility(View.GONE);
            holder.layout_editable_charges.setVisibility(View.VISIBLE);
            holder.tv_editable_layout_tax_name.setText(String.format("%s,",itemTax.getTaxName()));
            String taxValue = Utility.getDecimalPlaceString(decimalPlaces, itemTax.getTaxPercentage());
            // The text is set before the new watcher is attached, so showing the stored value does
            // not trigger a write back into the item.
            holder.et_editable_layout_tax_value.setText(taxValue);
            // Moves the cursor to the end of the formatted value so that typing appends to it.
            holder.et_editable_layout_tax_value.setSelection(holder.et_editable_layout_tax_value.getText().length());
            // A tap selects all of the text, gives the field focus and asks for the soft keyboard,
            // so that the user can type over the whole value at once.
            holder.et_editable_layout_tax_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.et_editable_layout_tax_value.selectAll();
                    holder.et_editable_layout_tax_value.setFocusableInTouchMode(true);
                    holder.et_editable_layout_tax_value.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(holder.et_editable_layout_tax_value, InputMethodManager.SHOW_IMPLICIT);
                }
            });
            holder.taxValueWatcher = new CurrencyWatcherNew(holder.et_editable_layout_tax_value, decimalPlaces, "Value") {
                @Override
                public void afterTextChange(Editable s) {
                }

                @Override
                public void onTextChange(CharSequence s, int start, int before, int count) {
                    // Every text change is parsed with the profile's decimal places and stored as
                    // the item's percentage, so the model follows the field as the user types.
                    itemTax.setTaxPercentage(Utility.convertLocaleDouble(s.toString(),decimalPlaces));
                }

                @Override
                public void beforeTextChange(CharSequence s, int start, int count, int after) {

                }
            };
            holder.et_editable_layout_tax_value.addTextChangedListener(holder.taxValueWatcher);
        } else {
            holder.layout_editable_charges.setVisibility(View.GONE);
            holder.tax_name.setVisibility(View.VISIBLE);
            // Tax mode 3 shows the formatted value with no percent sign, while every other mode
            // appends "%".
            if(itemTax.getTaxMode()==3)
                holder.tax_name.setText(String.format("%s, %s",itemTax.getTaxName(), Utility.getDecimalPlacePercentage(itemTax.getTaxPercentage())));
            else
                holder.tax_name.setText(String.format("%s, %s%%",itemTax.getTaxName(), Utility.getDecimalPlacePercentage(itemTax.getTaxPercentage())));

        }
        // The old listener is cleared before setChecked. Otherwise setting the recycled switch
        // from code would fire the previous listener and change the manual status of an item the
        // user never touched.
        holder.tax_switch.setOnCheckedChangeListener(null);
        // The switch shows off when the manual status is 4 or -1 and on for any other value.
        // Turning it on later writes 3 and turning it off writes 4, so an item that starts at -1
        // and is toggled on and off ends at 4, not -1.
        holder.tax_switch.setChecked(!((itemTax.getManualTaxStatus() == 4) || (itemTax.getManualTaxStatus() == -1)));

        taxMap.put(itemTaxList.get(position).getTaxCode(), itemTax);
        // The callback runs on every bind, including binds caused by scrolling, so the subclass
        // must cope with repeated calls that carry no user change.
        changeTaxStatus(taxMap);

        holder.tax_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    itemTax.setManualTaxStatus(3);
                } else {
                    itemTax.setManualTaxStatus(4);
                }
                // For adjustable charges, the field's current text is parsed again when the switch
                // changes, so the reported percentage matches what is on screen at that moment.
                if(changeableFixedCharge){
                    itemTax.setTaxPercentage(Utility.convertLocaleDouble(holder.et_editable_layout_tax_value.getText().toString(),decimalPlaces));
                }
                taxMap.put(itemTaxList.get(position).getTaxCode(), itemTax);
                changeTaxStatus(taxMap);
            }
        });
    }

    /**
     * Receives the adapter's own map object each time it is called, not a snapshot.
     */
    public abstract void changeTaxStatus(HashMap<String, ItemTax> taxMap);

    @Override
    public int getItemCount() {
        return itemTaxList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tax_name;
        SwitchCompat tax_switch;
        ConstraintLayout layout_editable_charges;
        TextView tv_editable_layout_tax_name;
        EditText et_editable_layout_tax_value;
        /**
         * Stored on the holder so that the next bind can detach it before reusing the EditText.
         */
        CurrencyWatcherNew taxValueWatcher;

        public MyViewHolder(View view) {
            super(view);
            tax_name = (TextView) view.findViewById(R.id.tax_name);
            tax_switch = (SwitchCompat) view.findViewById(R.id.tax_switch);
            layout_editable_charges = (ConstraintLayout) view.findViewById(R.id.layout_editable_charges);
            tv_editable_layout_tax_name = (TextView) view.findViewById(R.id.et_name);
            et_editable_layout_tax_value = (EditText) view.findViewById(R.id.et_value);
        }
    }
}
