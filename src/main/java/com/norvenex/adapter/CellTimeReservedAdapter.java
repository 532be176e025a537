/*
 * Shows reserved time slots in a RecyclerView, one row per CellReservedTimeDTO with customer, time
 * range, employee and venue text. Each row hides an option bar that a tap on its "more" image
 * toggles. The bar's six buttons pass that row's DTO to six abstract methods that a subclass
 * implements. The adapter holds the caller's list by reference, and the row count is read from
 * that list each time.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.DTOs.CellReservedTimeDTO;

import java.util.ArrayList;

import dranetia.NCPOS.R;

/**
 * Subclasses must implement all six cell callbacks. Each callback receives the DTO that was bound
 * to the row whose button was tapped.
 */
public abstract class CellTimeReservedAdapter extends RecyclerView.Adapter<CellTimeReservedAdapter.ViewHolder> {
    private ArrayList<CellReservedTimeDTO> cellReservedTimeDTOArrayList;
    private Context context;

    public CellTimeReservedAdapter(Context context, ArrayList<CellReservedTimeDTO> cellReservedTimeDTOArrayList){
        this.context = context;
        this.cellReservedTimeDTOArrayList = cellReservedTimeDTOArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_time_reservation_dialog_recyclerview_item_layout,parent,false);
        // Each holder looks up its views once in the ViewHolder constructor, so binding only sets
        // text and listeners.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The DTO is captured at bind time, and every listener below closes over it. Because each
        // bind replaces the listeners, a recycled row always acts on its current item.
        final CellReservedTimeDTO cellReservedTimeDTO = cellReservedTimeDTOArrayList.get(position);
        // Rows are recycled, so the option bar is reset to hidden on every bind. Without this, a
        // bar opened on one item could show up still open on a different item.
        holder.optionLinearLayout.setVisibility(View.GONE);
        holder.customerTextView.setText(cellReservedTimeDTO.getCustomer());
        holder.timeTextView.setText(cellReservedTimeDTO.getTimeRange());
        holder.employeeTextView.setText(cellReservedTimeDTO.getEmployee());
        holder.venueTextView.setText(cellReservedTimeDTO.getVenue());

        holder.moreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Showing the bar animates it, but hiding it does not. The else branch sets GONE
                // without starting a transition, so the bar disappears at once.
                if(holder.optionLinearLayout.getVisibility() == View.GONE){
                    Transition transition = new Slide(Gravity.BOTTOM);
                    transition.setDuration(300);
                    transition.addTarget(holder.optionLinearLayout);
                    // beginDelayedTransition has to run before the visibility change so that the
                    // change is captured and animated. The transition targets only the option bar,
                    // sliding it in from the bottom over 300 ms.
                    TransitionManager.beginDelayedTransition(holder.mainLinearLayout,transition);
                    holder.optionLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    holder.optionLinearLayout.setVisibility(View.GONE);
                }
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellEdit(cellReservedTimeDTO);
            }
        });

        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellView(cellReservedTimeDTO);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellShare(cellReservedTimeDTO);
            }
        });

        holder.reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellReminder(cellReservedTimeDTO);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellDelete(cellReservedTimeDTO);
            }
        });

        holder.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellPrint(cellReservedTimeDTO);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on each call. After the caller changes that list, the
        // RecyclerView needs to be told before it redraws.
        return cellReservedTimeDTOArrayList.size();
    }

    /**
     * Holds the row's text fields, its two layouts (the option bar and the row container that the
     * slide transition runs in), the "more" image and the six action buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView customerTextView, timeTextView, employeeTextView, venueTextView;
        private LinearLayout optionLinearLayout, mainLinearLayout;
        private ImageView moreImageView;
        private ImageButton editButton, viewButton, shareButton, reminderButton, deleteButton, printButton;

        public ViewHolder(View itemView) {
            super(itemView);
            customerTextView = itemView.findViewById(R.id.customer_cell_time_reservation);
            timeTextView = itemView.findViewById(R.id.time_cell_time_reservation);
            employeeTextView = itemView.findViewById(R.id.employee_cell_time_reservation);
            venueTextView = itemView.findViewById(R.id.venue_cell_time_reservation);
            moreImageView = itemView.findViewById(R.id.more);
            editButton = itemView.findViewById(R.id.edit);
            viewButton = itemView.findViewById(R.id.view);
            shareButton = itemView.findViewById(R.id.share);
            reminderButton = itemView.findViewById(R.id.reminder);
            deleteButton = itemView.findViewById(R.id.delete);
            printButton = itemView.findViewById(R.id.print);
            optionLinearLayout = itemView.findViewById(R.id.option_layout);
            mainLinearLayout = itemView.findViewById(R.id.cell_dialog_layout);
        }
    }

    public abstract void cellEdit(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellView(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellShare(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellReminder(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellDelete(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellPrint(CellReservedTimeDTO cellReservedTimeDTO);
}
