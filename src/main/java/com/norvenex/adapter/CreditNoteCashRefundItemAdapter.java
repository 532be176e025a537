/*
 * Shows credit note or cash refund lines read from CreditNoteAdapter entries, each row giving
 * quantity times unit price, the item name and the line total. Prices arrive as strings and are
 * parsed on each bind, and amounts are formatted to the decimal place count passed to the
 * constructor.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.util.Utility;

import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

public class CreditNoteCashRefundItemAdapter extends RecyclerView.Adapter<CreditNoteCashRefundItemAdapter.MyViewHolder> {

    private List<CreditNoteAdapter> creditNoteItemListList;
    private Locale locale;
    private int decimalPlace;

    public CreditNoteCashRefundItemAdapter(List<CreditNoteAdapter> creditNoteItemListList, Locale locale, int decimalPlace) {
        this.creditNoteItemListList = creditNoteItemListList;
        this.locale = locale;
        this.decimalPlace = decimalPlace;
    }

    @NonNull
    @Override
    public CreditNoteCashRefundItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_note_cash_refund_receipt_item_card, parent, false);
        return new CreditNoteCashRefundItemAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditNoteCashRefundItemAdapter.MyViewHolder holder, int position) {
        CreditNoteAdapter creditNoteItem = creditNoteItemListList.get(position);
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so each entry needs a numeric price string.
        double totalPrice = Double.parseDouble(creditNoteItem.getItemprice());
        String qty = Utility.getDecimalPlaceQty(creditNoteItem.getQty());

        holder.qty_price.setText(qty + " * " + Utility.getDecimalPlaceString(decimalPlace, totalPrice));

        holder.item_name.setText(creditNoteItem.itemName);

        // Line total is quantity times unit price, e.g. 2 × 4.5 = 9, formatted to the same decimal
        // places as the price.
        double lineTotal = creditNoteItem.getQty() * totalPrice;

        holder.line_total.setText(Utility.getDecimalPlaceString(decimalPlace, lineTotal));

    }

    @Override
    public int getItemCount() {
        return creditNoteItemListList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView qty_price, line_total, item_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            qty_price = itemView.findViewById(R.id.qty_price);
            line_total = itemView.findViewById(R.id.line_total);
            item_name = itemView.findViewById(R.id.item_name);
        }
    }
}
