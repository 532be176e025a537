/*
 * Lists KOT print attempts, one row per KOTPrinterText, with printer name, KOT number, time and a
 * status icon tinted green for success and red for anything else. A resend tap disables the tapped
 * button and passes the record and the button to the subclass's resend. openFrom is fixed at
 * construction and decides, in each view holder, whether the number column is shown.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.KOTPrinterText;
import com.norvenex.util.Constant;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class KOTPrintTextAdapter extends RecyclerView.Adapter<KOTPrintTextAdapter.MyViewHolder> {

    private List<KOTPrinterText> kotPrinterTextList;
    private Context context;
    private int openFrom;

    public KOTPrintTextAdapter(List<KOTPrinterText> kotPrinterTextList, Context context, int openFrom) {
        this.kotPrinterTextList = kotPrinterTextList;
        this.context = context;
        this.openFrom = openFrom;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kot_printer_text, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       KOTPrinterText kotPrinterText = kotPrinterTextList.get(position);
        holder.group_name.setText(kotPrinterText.getPrinterName());
        holder.invoice_number.setText(kotPrinterText.getKotNumber());

        // Only Constant.KOT_PRINT_SUCCESS counts as success; every other status value, including
        // unknown ones, is tinted red.
        if (kotPrinterText.getStatus() == Constant.KOT_PRINT_SUCCESS) {
            // SRC_IN keeps the icon's shape and replaces its colour with the tint.
            holder.status.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
        } else {
            holder.status.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
        }

        holder.resend.setEnabled(true);
        holder.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before resend runs, so a second tap cannot start another
                // send. Binding a row enables it again; the view is passed to resend so the
                // subclass can too.
                v.setEnabled(false);
                // The record is read from the list at the position captured when this row was
                // bound.
                resend(kotPrinterTextList.get(position), v);
            }
        });

        holder.date_time.setText(kotPrinterTextList.get(position).getDateTime());
    }

    @Override
    public int getItemCount() {
        return kotPrinterTextList.size();
    }

    /**
     * Implemented by the owner to send the record again; it is called on the UI thread from the
     * click handler, after the button has been disabled.
     */
    public abstract void resend(KOTPrinterText kotPrinterText, View v);

    /**
     * Replaces the backing list without notifying RecyclerView, so the caller must call a notify
     * method for rows to redraw; getItemCount uses the new list's size at once.
     */
    public void setKotPrinterTextList(List<KOTPrinterText> kotPrinterTextList) {
        this.kotPrinterTextList = kotPrinterTextList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView group_name;
        ImageView status;
        TextView resend;
        TextView date_time;
        TextView invoice_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            group_name = (TextView) itemView.findViewById(R.id.group_name);
            status = (ImageView) itemView.findViewById(R.id.status);
            resend = (TextView) itemView.findViewById(R.id.resend);
            date_time = (TextView) itemView.findViewById(R.id.date_time);
            invoice_number = (TextView) itemView.findViewById(R.id.key_primary);

            // openFrom is set only in the constructor, so every holder of one adapter makes the
            // same choice: OPEN_BILL_DIALOG hides the number, any other value shows it.
            if (openFrom == Constant.OPEN_BILL_DIALOG) {
                invoice_number.setVisibility(View.GONE);
            } else {
                invoice_number.setVisibility(View.VISIBLE);
            }
        }
    }

}
