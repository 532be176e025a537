/*
 * Lists the parts of a composite product in a ListView, one row per entry. Each row shows the
 * part's product name from the database followed by its item id, and its quantity. Rows are built
 * fresh from the price_list layout on every call.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvenex.util.DataBase;

import java.util.ArrayList;

import dranetia.NCPOS.R;

public class CompositeItemAdapter extends ArrayAdapter<PackedItemAdapter> {
    private String currency = "";
    Context mContext;
    DataBase database;

    private Double qty = 0.0 ;

    private ArrayList<PackedItemAdapter> itemLists;

    public CompositeItemAdapter(ArrayList<PackedItemAdapter> itemLists, Context context, DataBase database) {
        super(context, R.layout.price_list, itemLists);
        this.itemLists = itemLists;
        this.mContext = context;
        this.database = database;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackedItemAdapter dataModel = getItem(position);


        qty = dataModel.getQty();
        // The name is looked up by item_id on every bind, so the database is queried once per row
        // shown.
        String ItemName = database.getProductName(dataModel.item_id);

        View listItem = LayoutInflater.from(getContext()).inflate(R.layout.price_list, null, true);

        TextView itemName = listItem.findViewById(R.id.tvInhand_qty);
        TextView itemPrice = listItem.findViewById(R.id.tvInhand_price);

        // Double.toString shows the quantity as stored, so 2 appears as 2.0.
        itemPrice.setText(qty.toString());
        itemName.setText(ItemName + " - " + dataModel.item_id);

        // Store the position on each view
        itemName.setTag(position);
        itemPrice.setTag(position);

        return listItem;
    }

}
