/*
 * Feeds a spinner from either a string array or a string list. A fresh row layout is inflated on
 * every getView call. When the array is set it supplies both the count and the text. Otherwise the
 * list does, and with status 1 the list's last entry is centred. getItem returns null and
 * getItemId returns 0 for every position, so callers must read a choice by its index.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dranetia.NCPOS.R;

public class CustomSpinnerAdapterB extends BaseAdapter {
    Context context;
    List<String> spinnerList;
    LayoutInflater inflter;
    int status=0;
    String[] mStringArray;

    public CustomSpinnerAdapterB(Context applicationContext, List<String> spinnerList, int status) {
        this.context = applicationContext;
        this.spinnerList = spinnerList;
        inflter = (LayoutInflater.from(applicationContext));
        this.status=status;
    }

    public CustomSpinnerAdapterB(Context applicationContext, String[] spinnerList) {
        this.context = applicationContext;
        this.mStringArray = spinnerList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Only the array constructor sets mStringArray, so a non-null array always wins over the
        // list.
        if (mStringArray!=null){
            return mStringArray.length;
        }else {
            return spinnerList.size();
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored, so every row is inflated anew.
        view = inflter.inflate(R.layout.custom_spinner_adaper_bottom_line, null);
        TextView names = (TextView) view.findViewById(R.id.textView);

        if (mStringArray!=null){
            names.setText(mStringArray[i]);
        }else {
            // For example, with four entries and status 1 only index 3 is centred. The other rows
            // keep the layout's gravity.
            if (status==1 && i == getCount()-1){
                names.setGravity(Gravity.CENTER);
            }
            names.setText(spinnerList.get(i));
        }
        return view;
    }
}
