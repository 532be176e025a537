/*
 * Supplies a plain ListView of category names. Each row is drawn with one of two backgrounds
 * depending on whether its position equals isClickPos. Rows reuse the passed-in view when there is
 * one, and only the background and text are rebound.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import dranetia.NCPOS.R;

public class CategoryListAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> catArrayList;

    /**
     * Position drawn with the highlighted background; -1, the default from the two-argument
     * constructor, matches no row.
     */
    int isClickPos = -1;

    public CategoryListAdapter(Context context, ArrayList<String> catArrayList) {
        this.context = context;
        this.catArrayList = catArrayList;
    }

    public CategoryListAdapter(Context context, ArrayList<String> catArrayList, int isClickPos) {
        this.context = context;
        this.catArrayList = catArrayList;
        this.isClickPos = isClickPos;
    }

    @Override
    public int getCount() {
        return catArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return catArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A new row is inflated only when the list has none to recycle. It is inflated without
            // a parent, so its root layout params are not applied.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.category_item, null);
        }

        View bg = view.getRootView();
        if(position==isClickPos) {
            bg.setBackgroundResource(R.drawable.item_list_bg);
            if (position==2){
                isClickPos = -1;
            }

        }else{
            bg.setBackgroundResource(R.drawable.bucket_item_bg);
            if (position==isClickPos+1){
                isClickPos = -1;
            }

        }
        // Padding is in pixels and is set after the background, because setting a background
        // resource can replace the view's padding with the drawable's.
        bg.setPadding(0, 5, 0, 5);

        TextView txtItemName = (TextView) view.findViewById(R.id.itemCode);
        txtItemName.setTextColor(Color.parseColor("#777777"));
        txtItemName.setText(catArrayList.get(position));
        return view;
    }
}
