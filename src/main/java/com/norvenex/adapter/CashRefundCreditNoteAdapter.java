/*
 * Renders one date section of cash refunds and credit notes inside a sectioned list from the
 * cruxlab library. The section header shows the date given to the constructor. Each item card
 * shows the note's label and id, its invoice number, time and total. Card taps pass the note's id
 * to the abstract openCashRefundCreditNote, which a subclass supplies, so each instance covers a
 * single date and that date's list.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter;
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

public abstract class CashRefundCreditNoteAdapter extends SectionAdapter<CashRefundCreditNoteAdapter.MyItemViewHolder, CashRefundCreditNoteAdapter.MyHeaderViewHolder> {

    private List<CashRefundCreditNote> cashRefundCreditNoteList;
    /**
     * Expected in yyyy-MM-dd form, because the header reformats it from that pattern; it is read
     * only by this section's single header.
     */
    private String date;
    /**
     * Number of decimal places handed to Utility.getDecimalPlaceString when each card's total is
     * shown.
     */
    private int decimalPlace;
    private Locale langFormat;
    /**
     * When false, the id label and invoice number are hidden on every card but still keep their
     * space.
     */
    private boolean showReceiptNumber;

    public CashRefundCreditNoteAdapter(boolean showHeader, boolean showFooter,
                                       String date,
                                       List<CashRefundCreditNote> cashRefundCreditNoteList,
                                       int decimalPlace, Locale langFormat, boolean showReceiptNumber) {
        // showHeader and showFooter go straight to the library base class, which decides whether
        // this section has header and footer rows.
        super(showHeader, showFooter);
        this.date = date;
        this.cashRefundCreditNoteList = cashRefundCreditNoteList;
        this.decimalPlace = decimalPlace;
        this.langFormat = langFormat;
        this.showReceiptNumber = showReceiptNumber;
    }

    @Override
    public MyHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflate the date header layout and return the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_receipt_date_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(MyHeaderViewHolder holder) {
        // Show the section date in long form
        String currentDate = Utility.formatDate("yyyy-MM-dd", "EEEE, dd MMMM yyyy", this.date);
        holder.date.setText(currentDate);
    }

    @Override
    public int getItemCount() {
        // Return the number of items in the current section
        return cashRefundCreditNoteList.size();
    }

    @Override
    public MyItemViewHolder onCreateItemViewHolder(ViewGroup parent, short viewType) {
        // Inflate the item layout and return the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_refund_credit_note_card, parent, false);
        return new MyItemViewHolder(view);
    }

    public class MyHeaderViewHolder extends HeaderViewHolder {
        private TextView date;
        public MyHeaderViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
        }
    }

    @Override
    public void onBindItemViewHolder(MyItemViewHolder holder, final int position) {

        // Get the item data for the current position
        CashRefundCreditNote currentItem = cashRefundCreditNoteList.get(position);
        // type must not be null, since equals is called on it. Only the exact value "CN" gives the
        // CN label; every other value, such as "CR", gives the CR label. For example, type "CN"
        // with id 42 shows "CN ID: 42".
        if (currentItem.type.equals("CN")) {
            holder.cr_cn_id.setText("CN ID: " + currentItem.CN_CRId);
        } else {
            holder.cr_cn_id.setText("CR ID: " + currentItem.CN_CRId);
        }

        holder.invoice_number.setText((currentItem.invoiceNumber));

        // INVISIBLE rather than GONE keeps the card's layout the same whether or not the receipt
        // number is shown.
        if (this.showReceiptNumber) {
            holder.cr_cn_id.setVisibility(View.VISIBLE);
            holder.invoice_number.setVisibility(View.VISIBLE);
        } else {
            holder.cr_cn_id.setVisibility(View.INVISIBLE);
            holder.invoice_number.setVisibility(View.INVISIBLE);
        }

        // dateTime is parsed as yyyy-MM-dd HH:mm:ss and shown in the time format held by the
        // shared ProfileData instance, while the header carries the day.
        String time = Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getTimeFormat(), currentItem.dateTime);

        holder.time.setText(time);
        holder.total.setText(Utility.getDecimalPlaceString(this.decimalPlace, currentItem.total));

        // The listener is set again on every bind, so a recycled card opens the note at the
        // position it was last bound to.
        holder.card_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCashRefundCreditNote(cashRefundCreditNoteList.get(position).CN_CRId);
            }
        });
    }

    public class MyItemViewHolder extends ItemViewHolder {
        private TextView invoice_number, total, cr_cn_id, time;
        private LinearLayout card_wrapper;

        public MyItemViewHolder(View view) {
            super(view);
            invoice_number = view.findViewById(R.id.key_primary);
            total = view.findViewById(R.id.total);
            cr_cn_id = view.findViewById(R.id.cr_cn_id);
            time = view.findViewById(R.id.time);
            card_wrapper = view.findViewById(R.id.card_wrapper);
        }
    }

    /**
     * Called with the tapped note's CN_CRId; the subclass decides what opening it means.
     */
    public abstract void openCashRefundCreditNote(String id);
}
