/*
 * Shows one dated group of past receipts in a sectioned list: the header carries the supplied date
 * heading and each row is a card for one Receipt. The section library calls the create and bind
 * methods for the header and the items. Item binding reads the receipt at that position in the
 * list given to the constructor and renders its invoice number, time, total and customer name.
 * Tapping a card passes the invoice number to openInvoice, which the concrete subclass must
 * supply, so the screen decides what opening an invoice does.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter;
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter;
import com.norvenex.models.Receipt;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

public abstract class PastReceiptAdapter extends SectionAdapter<PastReceiptAdapter.MyItemViewHolder, PastReceiptAdapter.MyHeaderViewHolder> {

    /**
     * Heading text shown unchanged in the single section header, so one adapter instance covers
     * one date.
     */
    private String date;
    /**
     * The list is held, not copied, so changes the caller makes to it show up on the next bind.
     */
    private List<Receipt> receiptList;
    private int decimalPlace;
    private Locale langFormat;
    private Context context;
    private String layoutTag;
    private boolean showReceiptNumber;
    private String openedInvoiceNumber;

    public PastReceiptAdapter(boolean areHeadersSticky, boolean areFootersSticky, List<Receipt> receiptList, String dateHeading,
                              int decimalPlace, Locale langFormat, Context context, String layoutTag,
                              boolean showReceiptNumber) {
        // Passes the header and footer stickiness flags on to the library base class.
        super(areHeadersSticky, areFootersSticky);

        this.date = dateHeading;
        this.receiptList = receiptList;
        this.decimalPlace = decimalPlace;
        this.langFormat = langFormat;
        this.context = context;
        this.layoutTag = layoutTag;
        this.showReceiptNumber = showReceiptNumber;
    }

    @NonNull
    @Override
    public PastReceiptAdapter.MyHeaderViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_receipt_date_header, parent, false);
        return new PastReceiptAdapter.MyHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull PastReceiptAdapter.MyHeaderViewHolder viewHolder) {
        //setup header
        String dateHeaderValue = date;
        viewHolder.date.setText(dateHeaderValue);
    }

    @Override
    public int getItemCount() {
        return receiptList.size();
    }

    @NonNull
    @Override
    public PastReceiptAdapter.MyItemViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, short viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_receipt_card, parent, false);
        return new PastReceiptAdapter.MyItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull PastReceiptAdapter.MyItemViewHolder viewHolder,
                                     @IntRange(from = 0) final int position) {

        Receipt receipt = receiptList.get(position);

        // When receipt numbers are hidden the label is INVISIBLE rather than GONE, so it still
        // takes up its space in the card.
        if (showReceiptNumber) {
            // The label text is the localized prefix string, a space, then the invoice number.
            viewHolder.invoice_number.setText(context.getString(R.string.past_receipt_adapter_rep_invoice_number) + " " + receipt.invoiceNumber);
            viewHolder.invoice_number.setVisibility(View.VISIBLE);
        } else {
            viewHolder.invoice_number.setVisibility(View.INVISIBLE);
        }

        String timeStamp = "yyyy-MM-dd HH:mm:ss";
        // customizeTime is formatted by Utility.formatDate, which is given the fixed pattern above
        // and the time format from the ProfileData singleton.
        String custom = Utility.formatDate(timeStamp, ProfileData.getInstance().getTimeFormat(), receipt.customizeTime);
        viewHolder.time.setText(custom);

        // The total is formatted with the decimal place count given to the constructor.
        viewHolder.total.setText(Utility.getDecimalPlaceString(decimalPlace, receipt.total));

        // The name view is hidden, keeping its space, when the first name is null, empty, "N/A" or
        // "NA". Otherwise it shows the first name, followed by a space and the last name when the
        // last name is not null.
        if(receipt.customerFirstName == null) {
            viewHolder.customer.setVisibility(View.INVISIBLE);
        } else {
            if(receipt.customerFirstName.equals("") ||
                    receipt.customerFirstName.equals("N/A")||
                    receipt.customerFirstName.equals("NA")) {
                viewHolder.customer.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.customer.setVisibility(View.VISIBLE);
                if (receipt.customerLastName == null) {
                    viewHolder.customer.setText(receipt.customerFirstName);
                } else {
                    viewHolder.customer.setText(receipt.customerFirstName + " " + receipt.customerLastName);
                }
            }
        }
        // A new listener is set on every bind, replacing the one from the row's earlier use. It
        // looks the receipt up again by the bound position and hands its invoice number to
        // openInvoice.
        viewHolder.card_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInvoice(receiptList.get(position).invoiceNumber);
            }
        });
    }

    /**
     * Called with the tapped receipt's invoice number; the concrete adapter decides what opening
     * means.
     */
    public abstract void openInvoice(String invoice_num);
    /**
     * Header holder whose only view is the date text from the header layout.
     */
    public class MyHeaderViewHolder extends  BaseSectionAdapter.HeaderViewHolder {

        private TextView date;

        public MyHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
        }
    }

    /**
     * Row holder that finds the card's views once, so binds only set text, visibility and the
     * click listener; invoice_number maps to the key_primary view.
     */
    public class MyItemViewHolder extends  BaseSectionAdapter.ItemViewHolder {

        private TextView invoice_number;
        private TextView total;
        private TextView customer;
        private TextView time;

        private LinearLayout card_wrapper;

        public MyItemViewHolder(@NonNull View itemView) {
            super(itemView);

            invoice_number = itemView.findViewById(R.id.key_primary);
            total = itemView.findViewById(R.id.total);
            customer = itemView.findViewById(R.id.customer);
            time = itemView.findViewById(R.id.time);

            card_wrapper = itemView.findViewById(R.id.card_wrapper);
        }
    }
    public void setOpenedInvoiceNumber(String openedInvoiceNumber) {
        this.openedInvoiceNumber = openedInvoiceNumber;
    }
}
