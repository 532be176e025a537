/*
 * Lists the Addons of an invoice, one row each with the addon's name and a line total. getView
 * builds every row fresh from invoice_modifier_item without reusing convertView. Each call also
 * opens a new DataBase helper to look up the name by the addon's code.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

import dranetia.NCPOS.R;

public class InvoiceModifierAdapter extends ArrayAdapter<Addons> {

    Context mContext;
    Typeface typeface;
    private ArrayList<Addons> priceLists;
    Locale langFormat = Locale.ENGLISH;
    private int decimalP = 2;
    private Double price = 0.0;
    private DataBase database;

    public InvoiceModifierAdapter(ArrayList<Addons> priceLists, Context context, String restaurantName, int decimalP, Typeface typeface) {
        super(context, R.layout.invoice_modifier_item, priceLists);
        this.priceLists = priceLists;
        this.mContext = context;
        this.decimalP = decimalP;
        this.typeface = typeface;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Addons getAddon = getItem(position);

        database = new DataBase(mContext);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rowView = inflater.inflate(R.layout.invoice_modifier_item, null, true);

        TextView name = rowView.findViewById(R.id.Name);
        TextView etTotal = rowView.findViewById(R.id.etTotal);

        // The line total is unit price times quantity: a price of 2.5 with a quantity of 3 gives
        // 7.5, which is passed with decimalP to Utility.getDecimalPlaceString for display.
        Double price = getAddon.getPrice() * getAddon.getAddon_qty();

        // The name is not read from the Addons object but fetched from the database by code for
        // every row bound.
        name.setText(database.getAddonNameByCode(getAddon.getCode()));
        etTotal.setText(Utility.getDecimalPlaceString(decimalP, price));
        return rowView;

    }
}
