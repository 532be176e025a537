/*
 * Lists payment methods by name, each with its paid amount formatted to the profile's decimal
 * places, one inflated row per position.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvenex.models.PaymentMethod;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class DualDisplayPaymentMethodAdapter extends BaseAdapter {

    private List<PaymentMethod> paymentList;

    /**
     * Each amount is divided by this before formatting. It starts at 1 and nothing here changes
     * it, so rows show payAmount as is.
     */
    private double alternativeValue = 1;

    public DualDisplayPaymentMethodAdapter(List<PaymentMethod> paymentList) {
        this.paymentList = paymentList;
    }

    @Override
    public int getCount() {
        return paymentList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (paymentList.size() != 0) {
            // Reads the entry at position on each call, so the row shows the list as it is when
            // drawn; the given view is not reused.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dual_display_payment_type_list_item, null);
            TextView qty = view.findViewById(R.id.type);
            TextView name = view.findViewById(R.id.amount);

            qty.setText(paymentList.get(position).getPaymentMethodName());
            name.setText(
                    Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentList.get(position).getPayAmount() / alternativeValue)
            );
            return view;
        } else {
            return null;
        }
    }

}
