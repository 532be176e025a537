/*
 * Lists past shift reports, one row per ShiftReportsDTO, showing the shift's date span, its time
 * span and a not-synced marker. Each ViewHolder keeps the DTO it last bound, so its click handler
 * can pass that report to onShiftEndItemClick, which the concrete adapter supplies.
 */
package com.norvenex.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.DTOs.ShiftReportsDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import dranetia.NCPOS.R;

public abstract class PastShiftReportsRecyclerViewAdapter extends RecyclerView.Adapter<PastShiftReportsRecyclerViewAdapter.ViewHolder> {

    /**
     * Held without copying; getItemCount and every bind read it directly.
     */
    private ArrayList<ShiftReportsDTO> shiftReportsDTOS;

    public PastShiftReportsRecyclerViewAdapter(ArrayList<ShiftReportsDTO> shiftReportsDTOS) {
        this.shiftReportsDTOS = shiftReportsDTOS;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_shift_reports_recyclerview_adapter_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(shiftReportsDTOS.get(position));
    }

    @Override
    public int getItemCount() {
        return shiftReportsDTOS.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView dateTextView, timeTextView, notSyncTextView;
        private ShiftReportsDTO shiftReportsDTO;

        private LinearLayout itemLinearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dateTextView = itemView.findViewById(R.id.date);
            timeTextView = itemView.findViewById(R.id.time);
            notSyncTextView = itemView.findViewById(R.id.not_sync);
            itemLinearLayout = itemView.findViewById(R.id.item_layout);
            // The holder itself is the listener; it is registered once when the view is created
            // and uses whichever DTO was bound most recently.
            itemLinearLayout.setOnClickListener(this);
        }

        public void bind(ShiftReportsDTO shiftReportsDTO) {
            this.shiftReportsDTO = shiftReportsDTO;

            // Start and end are parsed with a fixed pattern and reformatted, all in
            // Locale.ENGLISH, so month names and AM/PM text do not follow the device locale.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            try {
                Date dateStart = format.parse(shiftReportsDTO.getStartTime());
                Date dateEnd = format.parse(shiftReportsDTO.getEndTime());

                String startDate = new SimpleDateFormat("MMM dd", Locale.ENGLISH).format(dateStart);
                String endDate = new SimpleDateFormat("MMM dd", Locale.ENGLISH).format(dateEnd);
                String startTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(dateStart);
                String endTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(dateEnd);

                // A shift that starts and ends on different days shows "start - end" dates, and a
                // same-day shift shows its start date once. The time row shows both ends, so a
                // shift from 09:00:00 to 17:30:00 shows "09:00 AM - 05:30 PM".
                if (!startDate.isEmpty() && !endDate.isEmpty()) {
                    if (!startDate.equals(endDate)) {
                        dateTextView.setText(startDate + " - " + endDate);
                    } else {
                        dateTextView.setText(startDate);
                    }
                } else if (!startDate.isEmpty()) {
                    dateTextView.setText(startDate);
                }

                timeTextView.setText(startTime + " - " + endTime);

                // getIsBackup() returning 0 shows the not-synced label; any other value hides it.
                if (shiftReportsDTO.getIsBackup() == 0) {
                    notSyncTextView.setVisibility(View.VISIBLE);
                } else {
                    notSyncTextView.setVisibility(View.GONE);
                }

            } catch (ParseException e) {
                // If either time fails to parse, the error is logged and the row's views keep
                // their earlier text and visibility.
                e.printStackTrace();
                Log.e("getTimeDifference", e.getMessage());
            }
        }

        @Override
        public void onClick(View v) {
            // Only clicks on the item layout are forwarded.
            if (v == itemLinearLayout) {
                onShiftEndItemClick(shiftReportsDTO);
            }
        }
    }

    /**
     * Receives the report whose row was tapped.
     */
    public abstract void onShiftEndItemClick(ShiftReportsDTO shiftReportsDTO);
}
