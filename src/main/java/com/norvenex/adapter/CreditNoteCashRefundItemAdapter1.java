/*
 * Lists refund lines held as ReceiptItem1 objects, showing each product name with its combo items
 * beneath it and the line's selected quantity. The combo text gets the list_title_sub appearance
 * while the name keeps the view's own style.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class CreditNoteCashRefundItemAdapter1 extends RecyclerView.Adapter<CreditNoteCashRefundItemAdapter1.CreditNoteCashRefundItemViewHolder> {
    private List<ReceiptItem1> receiptItemList;
    private Context context;

    public CreditNoteCashRefundItemAdapter1(List<ReceiptItem1> receiptItemList, Context context) {
        this.receiptItemList = receiptItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public CreditNoteCashRefundItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_note_cash_refund_receipt_item_card, parent, false);
        return new CreditNoteCashRefundItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditNoteCashRefundItemViewHolder holder, int position) {
        TextAppearanceSpan tas1 = new TextAppearanceSpan(context, R.style.list_title_sub);

        String itemNameString = receiptItemList.get(position).getProductName();
        // A null product name gives empty text instead of failing on append or length; setting it
        // also clears text a recycled holder still carried.
        if (itemNameString != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(itemNameString);

            spannableStringBuilder.append(getComboItemList(position));

            // The span starts after the name, so only the combo lines take the sub-title style;
            // with no combos it covers nothing.
            int startB = itemNameString.length();
            int endB = spannableStringBuilder.length();

            spannableStringBuilder.setSpan(tas1, startB, endB, 0);

            holder.itemName.setText(spannableStringBuilder);
        } else {
            holder.itemName.setText("");
        }
        // The line_total view receives the selected quantity, formatted by
        // Utility.getDecimalPlaceQty, not an amount.
        holder.lineTotal.setText(Utility.getDecimalPlaceQty(receiptItemList.get(position).getSelectedQuantity()));
    }

    /**
     * Blank combo text, empty or only whitespace, adds nothing; otherwise it goes on a new line
     * after the name.
     */
    private String getComboItemList(int position){
        ReceiptItem1 item = receiptItemList.get(position);
        String comboList = item.getReceiptItemWrapper().getComboItemListString();
        return comboList.isBlank() ? "" : "\n" +comboList;
    }


    @Override
    public int getItemCount() {
        return receiptItemList.size();
    }

    public class CreditNoteCashRefundItemViewHolder extends RecyclerView.ViewHolder {
        private TextView lineTotal, itemName;

        public CreditNoteCashRefundItemViewHolder(@NonNull View itemView) {
            super(itemView);
            lineTotal = itemView.findViewById(R.id.line_total);
            itemName = itemView.findViewById(R.id.item_name);
        }
    }
}
