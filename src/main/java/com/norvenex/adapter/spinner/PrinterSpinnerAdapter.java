/*
 * Shows printers in a spinner. Each row is labelled with the brand name or the model name,
 * depending on the isBrand flag fixed at construction. The closed spinner and the dropdown list
 * use separate layouts, and both go through one helper that inflates or reuses a view.
 */
package com.norvenex.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvenex.models.Printer;

import java.util.List;

import dranetia.NCPOS.R;

public class PrinterSpinnerAdapter extends ArrayAdapter<Printer> {

    /**
     * True shows getBrandName on every row, false shows getModelName. There is no setter, so the
     * choice holds for the adapter's lifetime.
     */
    private boolean isBrand;
    public PrinterSpinnerAdapter(Context context, List<Printer> list,boolean isBrand) {
        // Resource 0 is passed because getView and getDropDownView always supply their own
        // layouts.
        super(context, 0, list);
        this.isBrand = isBrand;
    }

    public View getView(int position, View view, ViewGroup parent) {
        return this.createViewFromResource(position, view, parent, R.layout.custom_spinner_item);
    }

    public View getDropDownView(int position, View view, ViewGroup parent) {
        return this.createViewFromResource(position, view, parent, R.layout.custom_spinner_dropdown_item);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int res) {
        View view;


        Printer printer = getItem(position);
        TextView text1;

        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(res, parent, false);
        } else {
            view = convertView;
        }

        text1 = view.findViewById(android.R.id.text1);
        // A null item leaves whatever text a reused view already showed.
        if (printer != null){
            if (isBrand){
                text1.setText(printer.getBrandName());
            }else {
                text1.setText(printer.getModelName());
            }
        }
        return view;
    }
}
