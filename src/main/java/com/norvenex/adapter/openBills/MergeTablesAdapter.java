package com.norvenex.adapter.openBills;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.OrderDestination;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.MergeTablesRecyclerviewItemLayoutBinding;

/**
 * Free tables to move open bills to. One table can be picked; the search filter matches the table
 * name.
 */
public class MergeTablesAdapter extends RecyclerView.Adapter<MergeTablesAdapter.MyViewHolder> implements Filterable {

    private final Context context;
    private final List<OrderDestination> tableList;
    private List<OrderDestination> filteredList;
    private final OpenBillsTablesAdaptorConnector.SelectListener<OrderDestination> selectListener;
    private final AdapterSearchListener adapterSearchListener;
    private OrderDestination selectedTable;

    public MergeTablesAdapter(Context context, ArrayList<OrderDestination> tableList, OpenBillsTablesAdaptorConnector.SelectListener<OrderDestination> selectListener, AdapterSearchListener adapterSearchListener) {
        this.context = context;
        this.tableList = tableList;
        this.filteredList = tableList;
        this.selectListener = selectListener;
        this.adapterSearchListener = adapterSearchListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(MergeTablesRecyclerviewItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderDestination table = filteredList.get(position);
        holder.binding.title.setText(table.getTableName());
        holder.binding.layoutTable.setBackgroundColor(table == selectedTable ? ContextCompat.getColor(context, R.color.table_green) : Color.TRANSPARENT);
        holder.binding.layoutTable.setOnClickListener(view -> {
            selectedTable = table;
            notifyDataSetChanged();
            selectListener.onSelected(table);
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<OrderDestination> result = new ArrayList<>();
                for (OrderDestination table : tableList) {
                    if (table.getTableName() != null && table.getTableName().toLowerCase(Locale.ROOT).contains(text)) {
                        result.add(table);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (List<OrderDestination>) results.values;
                notifyDataSetChanged();
                adapterSearchListener.onSearchDataEmpty(filteredList.isEmpty());
            }
        };
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final MergeTablesRecyclerviewItemLayoutBinding binding;

        public MyViewHolder(MergeTablesRecyclerviewItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
