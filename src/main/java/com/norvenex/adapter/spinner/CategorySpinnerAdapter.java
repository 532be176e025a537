/*
 * Shows each Category's name in a spinner. The closed spinner uses one layout and the open
 * dropdown list uses another, and both go through one helper that inflates or reuses a view. The
 * layout id passed to the constructor goes only to ArrayAdapter, because both overridden view
 * methods supply fixed layouts.
 */
package com.norvenex.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvenex.models.Category;

import java.util.List;

import dranetia.NCPOS.R;

public class CategorySpinnerAdapter extends ArrayAdapter<Category> {

    public CategorySpinnerAdapter(Context context, int resource, List<Category> list) {
        super(context, resource, list);
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        return this.createViewFromResource(position, view, viewGroup, R.layout.custom_spinner_item);
    }

    public View getDropDownView(int position, View view, ViewGroup parent) {
        return this.createViewFromResource(position, view, parent, R.layout.custom_spinner_dropdown_item);
    }

    /**
     * Reuses convertView when one is given and otherwise inflates res. Either layout must contain
     * a TextView with id android.R.id.text1, because the name is written there.
     */
    private View createViewFromResource(int position, View convertView, ViewGroup parent, int res) {
        Category category = this.getItem(position);
        View view;
        TextView text1;
        if (convertView == null) {
            view = LayoutInflater.from(this.getContext()).inflate(res, parent, false);
        } else {
            view = convertView;
        }

        text1 = view.findViewById(android.R.id.text1);
        text1.setText(category.getCategoryName());
        return view;
    }

}
