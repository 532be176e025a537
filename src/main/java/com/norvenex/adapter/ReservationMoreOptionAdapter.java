/*
 * Supplies spinner rows that are checkboxes labeled from a string array and reports every check
 * change through onChecked. One isChecked flag is set at construction and updated only by
 * drop-down rows, and it is applied to every drop-down row, so all options share one checked
 * state. Each call inflates a fresh view and ignores convertView.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import dranetia.NCPOS.R;

public abstract class ReservationMoreOptionAdapter extends ArrayAdapter<String> {

    String[] optionsNames;
    Context context;
    LayoutInflater inflater;
    /**
     * One flag for all positions, not one per option.
     */
    private boolean isChecked;

    public ReservationMoreOptionAdapter(Context context, String[] optionsNames, boolean isChecked) {
        super(context, R.layout.custom_spinner_select_items, optionsNames);
        this.context = context;
        this.optionsNames = optionsNames;
        this.isChecked = isChecked;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The closed spinner view never applies isChecked, so its checkbox starts from the
        // layout's default state.
        View optionItems = inflater.inflate(R.layout.custom_spinner_select_items, parent, false);
        CheckBox optionName = optionItems.findViewById(R.id.check_box_select_option);
        optionName.setText(optionsNames[position]);


        optionName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onChecked(isChecked);
            }
        });

        return optionItems;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View optionViews = inflater.inflate(R.layout.custom_spinner_select_items, parent, false);
        CheckBox optionName = optionViews.findViewById(R.id.check_box_select_option);
        // Set before the listener is attached, so restoring the state does not fire onChecked.
        optionName.setChecked(isChecked);
        optionName.setText(optionsNames[position]);


        optionName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onChecked(isChecked);
                // Stored so that the next time the drop-down is built, its rows show this state.
                ReservationMoreOptionAdapter.this.isChecked = isChecked;
            }
        });

        return optionViews;
    }

    public abstract void onChecked(boolean isChecked);


}
