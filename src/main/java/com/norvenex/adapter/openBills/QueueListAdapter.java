package com.norvenex.adapter.openBills;

import android.content.Context;
import android.database.DatabaseUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dranetia.shreyans.databinding.InvoiceQueueListitemBinding;

/**
 * The order queue of the processing receipts dialog: queue number, invoice and date of each order.
 * A row can be ticked; the check button finishes the order and the cancel button deletes it, after
 * which finished() or deleted() lets the dialog reload. The search filter matches the queue number
 * and invoice. The queue list is kept by reference, so the dialog's changes show after
 * notifyDataSetChanged.
 */
public abstract class QueueListAdapter extends RecyclerView.Adapter<QueueListAdapter.MyViewHolder> implements Filterable {

    /**
     * The queue tab lists statuses 1 and 2 (DataBase.getQueueList(2, 1, date)), so a finished order
     * leaves the list.
     */
    private static final int QUEUE_STATUS_FINISHED = 3;

    private final List<ManageQueue> queueList;
    private final DataBase database;
    private String searchText = "";

    public QueueListAdapter(ArrayList<ManageQueue> queueList, Context context, DataBase database) {
        this.queueList = queueList;
        this.database = database;
    }

    public abstract void deleted();

    public abstract void finished();

    /**
     * Unticks every order.
     */
    public void cancelSelectItems() {
        for (ManageQueue queue : queueList) {
            queue.setIsSelected(false);
        }
        notifyDataSetChanged();
    }

    private List<ManageQueue> visibleQueue() {
        if (searchText.isEmpty()) {
            return queueList;
        }
        List<ManageQueue> result = new ArrayList<>();
        for (ManageQueue queue : queueList) {
            String searchable = queue.getQueue_id() + " " + queue.getInvoiceNo();
            if (searchable.toLowerCase(Locale.ROOT).contains(searchText)) {
                result.add(queue);
            }
        }
        return result;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(InvoiceQueueListitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ManageQueue queue = visibleQueue().get(position);
        InvoiceQueueListitemBinding binding = holder.binding;

        binding.nameColumn1.setText("#" + queue.getQueue_id());
        binding.nameColumn2.setText(queue.getInvoiceNo());
        binding.dateTime.setText(queue.getDate());
        binding.imgNotSync.setVisibility(View.GONE);
        binding.icon.setVisibility(queue.getIsSelected() ? View.VISIBLE : View.INVISIBLE);

        binding.layout4.setOnClickListener(view -> {
            queue.setIsSelected(!queue.getIsSelected());
            notifyDataSetChanged();
        });
        binding.wrapperCheck.setOnClickListener(view -> {
            database.updateQueueManagement(queue.getInvoiceNo(), QUEUE_STATUS_FINISHED);
            finished();
        });
        binding.wrapperCancle.setOnClickListener(view -> {
            database.deleteBulkQueueManagement(DatabaseUtils.sqlEscapeString(queue.getInvoiceNo()));
            deleted();
        });
    }

    @Override
    public int getItemCount() {
        return visibleQueue().size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                searchText = (String) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final InvoiceQueueListitemBinding binding;

        public MyViewHolder(InvoiceQueueListitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
