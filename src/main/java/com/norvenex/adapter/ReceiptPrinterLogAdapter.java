/*
 * Lists receipt print attempts, using the first row as a column-header line and each later row as
 * one log entry. An entry row shows the invoice number, printer and time, a status icon tinted
 * green for a successful print and red otherwise, and a resend control that calls the subclass's
 * resend with the entry id. Header and entry rows share one layout, and bind switches which status
 * views are shown and how much bottom margin the row gets. resetData replaces the contents of the
 * list given to the constructor in place.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ReceiptPrinterText;
import com.norvenex.util.Constant;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class ReceiptPrinterLogAdapter extends RecyclerView.Adapter<ReceiptPrinterLogAdapter.ReceiptPrinterLogViewHolder> {
    /**
     * This is the same list object the caller passed in; resetData clears and refills it rather
     * than replacing the reference.
     */
    private List<ReceiptPrinterText> logs;
    private final Context context;

    public ReceiptPrinterLogAdapter(Context context, List<ReceiptPrinterText> logs) {
        this.context = context;
        this.logs = logs;
    }

    @NonNull
    @Override
    public ReceiptPrinterLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View orderView = layoutInflater.inflate(R.layout.item_receipt_print_log_layout, parent, false);
        return new ReceiptPrinterLogViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptPrinterLogViewHolder holder, int position) {
        // The row's own layout params are edited and set back at the end so the new bottom margin
        // takes effect.
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams());
        params.bottomMargin = 0;

        // Fetched for every position, but at position 0 the entry's fields are never shown because
        // that row displays fixed header strings.
        ReceiptPrinterText log = logs.get(position);

        if (position > 0) {
            holder.tvInvNo.setText(log.getInvoiceNumber());
            holder.tvPrinterDisplayName.setText(log.getPrinterName());
            holder.tvPrintedDate.setText(log.getDateTime());

            if (log.getReceiptBillStatus() == Constant.KOT_PRINT_SUCCESS) {
                holder.ivStatus.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
            } else {
                holder.ivStatus.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
            }

            holder.tvResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled before the callback so further taps do nothing meanwhile; the same
                    // view is handed to resend so the implementation can act on it.
                    holder.tvResend.setEnabled(false);
                    resend(log.getId(), holder.tvResend);
                }
            });

            holder.tvStatusTitle.setVisibility(View.GONE);
            holder.wrapperLayoutStatus.setVisibility(View.VISIBLE);

            // Converts 16 dp to pixels; at density 2.0 this is 32 px.
            params.bottomMargin = (int) (16 * holder.itemView.getContext().getResources().getDisplayMetrics().density);

        } else {
            holder.tvInvNo.setText(context.getString(R.string.receipt_printer_log_adapter_inv_no));
            holder.tvPrinterDisplayName.setText(context.getString(R.string.receipt_printer_log_adapter_printer));
            holder.tvPrintedDate.setText(context.getString(R.string.receipt_printer_log_adapter_date));

            // The header gets a larger 26 dp gap before the first entry, which is 52 px at density
            // 2.0.
            params.bottomMargin = (int) (26 * holder.itemView.getContext().getResources().getDisplayMetrics().density);

            // Both visibility pairs are set in each branch so a holder moving between header and
            // entry positions never shows both status views.
            holder.wrapperLayoutStatus.setVisibility(View.GONE);
            holder.tvStatusTitle.setVisibility(View.VISIBLE);
        }

        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public void resetData(List<ReceiptPrinterText> newLogs) {
        logs.clear();
        logs.addAll(newLogs);
        // Full refresh, because the new list may differ in size and order.
        notifyDataSetChanged();
    }

    /**
     * Called from the resend click with the log id and the resend view the click has just
     * disabled.
     */
    public abstract void resend(String id, View view);

    public class ReceiptPrinterLogViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvStatusTitle;
        private final TextView tvInvNo;
        private final ImageView ivStatus;
        private final TextView tvPrinterDisplayName;
        private final TextView tvPrintedDate;
        private final LinearLayout wrapperLayoutStatus;
        private final TextView tvResend;

        public ReceiptPrinterLogViewHolder(@NonNull View itemView) {
            super(itemView);
            wrapperLayoutStatus = itemView.findViewById(R.id.wrapper_layout_status);
            ivStatus = itemView.findViewById(R.id.status);
            tvStatusTitle = itemView.findViewById(R.id.tv_status_title);
            tvInvNo = itemView.findViewById(R.id.tv_inv_no);
            tvPrinterDisplayName = itemView.findViewById(R.id.tv_printer_display_name);
            tvPrintedDate = itemView.findViewById(R.id.tv_printed_date);
            tvResend = itemView.findViewById(R.id.resend);
        }
    }
}
