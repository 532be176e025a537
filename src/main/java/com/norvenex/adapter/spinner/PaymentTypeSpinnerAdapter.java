package com.norvenex.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvenex.models.PaymentOptionModel;

import java.util.List;

import dranetia.NCPOS.R;

/**
 * Payment methods of a split payment line, labelled by payment method name.
 */
public class PaymentTypeSpinnerAdapter extends ArrayAdapter<PaymentOptionModel> {

    public PaymentTypeSpinnerAdapter(Context context, List<PaymentOptionModel> list) {
        // A resource of 0 is passed because every view is inflated here with an explicit layout.
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return createViewFromResource(position, view, parent, R.layout.custom_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return createViewFromResource(position, view, parent, R.layout.custom_spinner_dropdown_item);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int res) {
        View view = convertView == null ? LayoutInflater.from(getContext()).inflate(res, parent, false) : convertView;
        TextView text1 = view.findViewById(android.R.id.text1);
        PaymentOptionModel paymentOption = getItem(position);
        if (paymentOption != null) {
            text1.setText(paymentOption.paymentMethodName);
        }
        return view;
    }
}
