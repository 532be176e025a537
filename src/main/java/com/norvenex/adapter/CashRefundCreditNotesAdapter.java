/*
 * Lists cash refunds and credit notes as cards in a flat RecyclerView and keeps one row marked as
 * selected. Binding fills the same card fields as the sectioned variant. A tap moves the selection
 * and rebinds the old and new rows so their selected state updates. It then passes the note's id,
 * invoice number, credit-invoice flag, reversed credits and customer id to the abstract
 * openCashRefundCreditNote. The selected look only shows in landscape, where rows get a selector
 * background.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

public abstract class CashRefundCreditNotesAdapter extends RecyclerView.Adapter<CashRefundCreditNotesAdapter.DataHolder> {

    private List<CashRefundCreditNote> cashRefundCreditNoteList;
    private Context context;
    /**
     * Index of the highlighted row; starting at 0 marks the first row as selected before any tap.
     */
    private int selectedPos = 0;

    private final boolean showReceiptNumber;
    private final Locale langFormat;
    private final int decimalPlace;

    public CashRefundCreditNotesAdapter(boolean showReceiptNumber, Locale langFormat, int decimalPlace, Context context, List<CashRefundCreditNote> cashRefundCreditNoteList) {
        this.showReceiptNumber = showReceiptNumber;
        this.langFormat = langFormat;
        this.decimalPlace = decimalPlace;
        this.context = context;
        this.cashRefundCreditNoteList = cashRefundCreditNoteList;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context, which DataHolder also uses to read the screen
        // orientation.
        View view = LayoutInflater.from(context).inflate(R.layout.cash_refund_credit_note_card, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {
        // Rebinding drives the highlight: only the row whose position equals selectedPos gets the
        // selected state, which the landscape selector background draws.
        holder.itemView.setSelected(selectedPos == position);
        CashRefundCreditNote currentItem = cashRefundCreditNoteList.get(position);
        // type must be non-null; only the exact value "CN" gets the CN label, and all others get
        // the CR label.
        if (currentItem.type.equals("CN")) {
            holder.cr_cn_id.setText("CN ID: " + currentItem.CN_CRId);
        } else {
            holder.cr_cn_id.setText("CR ID: " + currentItem.CN_CRId);
        }
        holder.invoice_number.setText((currentItem.invoiceNumber));

        if (this.showReceiptNumber) {
            holder.cr_cn_id.setVisibility(View.VISIBLE);
            holder.invoice_number.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space of the hidden views, so the card layout doesn't shift.
            holder.cr_cn_id.setVisibility(View.INVISIBLE);
            holder.invoice_number.setVisibility(View.INVISIBLE);
        }

        String time = Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getTimeFormat(), currentItem.dateTime);

        holder.time.setText(time);
        holder.total.setText(Utility.getDecimalPlaceString(this.decimalPlace, currentItem.total));
        holder.card_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old row is notified before selectedPos changes and the new one after, so
                // both are rebound: the old loses its selected state and the new gains it. Tapping
                // the row that is already selected notifies the same position twice.
                notifyItemChanged(selectedPos);
                selectedPos = position;
                notifyItemChanged(selectedPos);
                // All five values are read from the item at the tapped position and handed to the
                // subclass.
                openCashRefundCreditNote(cashRefundCreditNoteList.get(position).CN_CRId, cashRefundCreditNoteList.get(position).invoiceNumber,
                        cashRefundCreditNoteList.get(position).isCreditInvoice, cashRefundCreditNoteList.get(position).creditNoteCreditsReverse, cashRefundCreditNoteList.get(position).creditNoteCustomerId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cashRefundCreditNoteList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        private TextView invoice_number, total, cr_cn_id, time;
        private LinearLayout card_wrapper;

        public DataHolder(View itemView) {
            super(itemView);
            // Orientation is read when the holder is created. Landscape rows get the selector
            // drawable that reacts to setSelected. Portrait rows get no background, so the
            // selection is not drawn there.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.past_receipt_bg_selector));
            } else {
                itemView.setBackground(null);
            }
            invoice_number = itemView.findViewById(R.id.key_primary);
            total = itemView.findViewById(R.id.total);
            cr_cn_id = itemView.findViewById(R.id.cr_cn_id);
            time = itemView.findViewById(R.id.time);
            card_wrapper = itemView.findViewById(R.id.card_wrapper);
        }

    }

    public abstract void openCashRefundCreditNote(String id, String invoice_number, int isCreditInvoice, int credit, String creditNoteCustomerId);
}
