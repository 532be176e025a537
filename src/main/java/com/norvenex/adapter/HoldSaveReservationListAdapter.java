/*
 * Shows a list of OrderDestination entries in a RecyclerView, one text row each inflated from
 * custom_table_spinner. onBindViewHolder writes the table name and appends the guest count when it
 * is positive. A tap on a row is passed back as its position to the OnItemClickListener. Each view
 * holder receives the listener when it is created, so setOnItemClickListener should be called
 * before rows are first laid out.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.OrderDestination;

import java.util.List;

import dranetia.NCPOS.R;

public class HoldSaveReservationListAdapter extends RecyclerView.Adapter<HoldSaveReservationListAdapter.CategoryViewHolder> {

    private OnItemClickListener mListener;
    private List<OrderDestination> orderDestinationList;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Only swaps the list reference and does not tell the RecyclerView, so the caller must call a
     * notify method afterwards for the new rows to appear.
     */
    public void setOrderDestinationList(List<OrderDestination> orderDestinationList) {
        this.orderDestinationList = orderDestinationList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public HoldSaveReservationListAdapter(List<OrderDestination> orderDestinationList) {
        this.orderDestinationList = orderDestinationList;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_table_spinner, parent, false);
        return new CategoryViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        OrderDestination orderDestination = orderDestinationList.get(position);

        // A pax of 4 on table T1 gives "T1 (PAX: 4)"; a zero or negative count shows the name
        // alone.
        if (orderDestination.getPax() > 0) {
            holder.categoryTextView.setText(
                    orderDestination.getTableName() + String.format(" (PAX: %d)", orderDestination.getPax()));
        } else {
            holder.categoryTextView.setText(orderDestination.getTableName());
        }
    }

    @Override
    public int getItemCount() {
        return orderDestinationList.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTextView;

        CategoryViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            categoryTextView = view.findViewById(R.id.table_category_textView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // If the item was removed or the holder unbound before the tap is handled,
                        // the position is NO_POSITION and the click is dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position, view);
                        }
                    }
                }
            });
        }
    }
}
