/*
 * Shows a customer's outstanding credit invoices as rows with name, price and time, with optional
 * checkboxes and search by invoice number. receiptList is the displayed list, and the filter
 * clears and refills it in place. receiptListOriginal is the full set that searches read and
 * restore from. Each wrapper keeps its own selection, which changes only through user presses on
 * its checkbox. With part payment enabled, one row tap passes that invoice to the listener and
 * blocks all further taps until enableSelectedItem() is called.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.helpers.CreditInvoiceOnClickListener;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.models.WrapperCustomerCreditOutStandingDTO;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;

import dranetia.NCPOS.R;

public class CustomerOutStandingAdapter extends RecyclerView.Adapter<CustomerOutStandingAdapter.CustomerOutStandingViewHolder> implements Filterable {
    /**
     * Must be a different ArrayList object from receiptListOriginal, because publishResults clears
     * this list before copying the original back into it.
     */
    private ArrayList<WrapperCustomerCreditOutStandingDTO> receiptList;
    private ArrayList<WrapperCustomerCreditOutStandingDTO> receiptListOriginal;
    private Context context;
    private int decimalPlace;
    private boolean partPaymentEnable = false;
    private boolean checkBoxVisibility = false;
    private boolean itemsClickEnabled = true;
    private CreditInvoiceOnClickListener creditInvoiceOnClickListener;

    /**
     * Leaves partPaymentEnable false and the listener null, so no row click listener is ever
     * attached. The decimal places are read from the profile once, at construction.
     */
    public CustomerOutStandingAdapter(ArrayList<WrapperCustomerCreditOutStandingDTO> receiptList, ArrayList<WrapperCustomerCreditOutStandingDTO> wrapperCustomerCreditOutStandingDTOS) {
        this.receiptList = receiptList;
        this.receiptListOriginal = wrapperCustomerCreditOutStandingDTOS;
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
    }

    public CustomerOutStandingAdapter(ArrayList<WrapperCustomerCreditOutStandingDTO> receiptList, ArrayList<WrapperCustomerCreditOutStandingDTO> wrapperCustomerCreditOutStandingDTOS, boolean partPaymentEnable, CreditInvoiceOnClickListener creditInvoiceOnClickListener) {
        this.receiptList = receiptList;
        this.receiptListOriginal = wrapperCustomerCreditOutStandingDTOS;
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        this.partPaymentEnable = partPaymentEnable;
        this.creditInvoiceOnClickListener = creditInvoiceOnClickListener;
    }

    @Override
    public CustomerOutStandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_credit_outstanding_adapter, parent, false);
        // Saved here so bind() can convert dp to px. A holder is always created before it is
        // bound, so context is set by then.
        context = parent.getContext();
        return new CustomerOutStandingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerOutStandingViewHolder holder, int position) {
        WrapperCustomerCreditOutStandingDTO receipt = receiptList.get(position);
        holder.bind(receipt);

        Log.d("creditReceipt", "invoiceNum : " + receipt.getMainInvoiceNumber() + " isSelected : " + receipt.isSelected());
    }

    @Override
    public int getItemCount() {
        return receiptList.size();
    }

    @Override
    public Filter getFilter() {
        return new ValueFilter();
    }

    public void enableSelectedItem() {
        itemsClickEnabled = true;
    }

    public class CustomerOutStandingViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        private final TextView titleTextView;
        private final TextView priceTextView;
        private final TextView timeTextView;
        private WrapperCustomerCreditOutStandingDTO receiptWrapper;
        private final RelativeLayout relativeLayReceipt;

        public CustomerOutStandingViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            titleTextView = itemView.findViewById(R.id.receipt_textview);
            priceTextView = itemView.findViewById(R.id.price_textview);
            timeTextView = itemView.findViewById(R.id.time_textview);
            relativeLayReceipt = itemView.findViewById(R.id.relativeLayReceipt);

            // In part-payment mode the checkbox is resized to wrap its content.
            if (partPaymentEnable) {
                checkBox.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Listener for the checkbox to update the receipt's 'isSelected' state
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only a physical press writes back to the wrapper. Without the isPressed check,
                // the setChecked call in bind() on a recycled holder would overwrite the state of
                // the new row.
                if (checkBox.isPressed()) {
                    receiptWrapper.setSelected(isChecked);
                }
            });

            // Row click hands the receipt to the listener once until enableSelectedItem() is called
            if (partPaymentEnable) {
                relativeLayReceipt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemsClickEnabled belongs to the adapter, not the row, so one tap
                        // disables every row.
                        if (itemsClickEnabled) {
                            itemsClickEnabled = false;
                            creditInvoiceOnClickListener.onSelectedInvoiceResult(receiptWrapper.getReceipt());
                        }
                    }
                });
            }
        }

        public void bind(WrapperCustomerCreditOutStandingDTO receiptWrapper) {
            // The holder keeps the wrapper so its checkbox and click listeners act on the row
            // currently shown, not one bound earlier.
            this.receiptWrapper = receiptWrapper;
            CustomerCreditOutStandingDTO receipt = receiptWrapper.getReceipt();

            // Bind the checkbox's state
            checkBox.setChecked(receiptWrapper.isSelected());

            // Set the text of each view
            titleTextView.setText(receipt.getReceiptName());
            // The price is normalised by Utility.getNumuricString and then formatted with the
            // profile's decimal places.
            priceTextView.setText(Utility.getDecimalPlaceString(decimalPlace, Utility.getNumuricString(receipt.getPrice())));
            timeTextView.setText(receipt.getTime());

            // The 40dp left padding makes room for the checkbox, and the padding is reset to 0
            // when the checkbox is hidden, because recycled holders keep their old padding.
            if (checkBoxVisibility) {
                titleTextView.setPadding(Utility.dpToPx(context, 40), 0, 0, 0);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setPadding(0, 0, 0, 0);
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only sets the flag, so rows change on their next bind. The caller must notify the adapter to
     * refresh the rows already shown.
     */
    public void visibilityCheckBox(boolean visible) {
        checkBoxVisibility = visible;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a case-insensitive substring test on the main invoice number. For
            // example, "a12" matches "INV-A123" because "inv-a123" contains "a12".
            if(constraint != null && constraint.length() > 0){
                ArrayList<WrapperCustomerCreditOutStandingDTO> filterList = new ArrayList<WrapperCustomerCreditOutStandingDTO>();
                for(int i=0;i<receiptListOriginal.size();i++){
                    WrapperCustomerCreditOutStandingDTO product = receiptListOriginal.get(i);
                    if((product.getMainInvoiceNumber().toLowerCase()).contains(constraint.toString().toLowerCase())){
                        filterList.add(product);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;

            }else{
                // An empty or null query returns the original list object itself, not a copy.
                results.count = receiptListOriginal.size();
                results.values = receiptListOriginal;
            }
            return results;
        }
        //Invoked in the UI thread to publish the filtering results in the user interface
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty query ignores the results and copies receiptListOriginal directly. Either
            // branch ends with a full refresh.
            if(constraint != null && constraint.length() > 0){
                receiptList.clear();
                receiptList.addAll((ArrayList<WrapperCustomerCreditOutStandingDTO>)results.values);
            }else {
                receiptList.clear();
                receiptList.addAll(receiptListOriginal);
            }
            notifyDataSetChanged();
        }
    }
}
