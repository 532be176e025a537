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

import com.norvenex.adapter.Employe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.EmployeeRecyclerViewItemLayoutBinding;

/**
 * Employees to assign open bills to. One employee can be picked; the search filter matches the
 * name.
 */
public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.MyViewHolder> implements Filterable {

    private final Context context;
    private final List<Employe> employees;
    private List<Employe> filteredList;
    private final OpenBillsTablesAdaptorConnector.SelectListener<Employe> selectListener;
    private final AdapterSearchListener adapterSearchListener;
    private Employe selectedEmployee;

    public EmployeeAdapter(Context context, ArrayList<Employe> employees, OpenBillsTablesAdaptorConnector.SelectListener<Employe> selectListener, AdapterSearchListener adapterSearchListener) {
        this.context = context;
        this.employees = employees;
        this.filteredList = employees;
        this.selectListener = selectListener;
        this.adapterSearchListener = adapterSearchListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(EmployeeRecyclerViewItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Employe employee = filteredList.get(position);
        holder.binding.employeeName.setText(employee.getName());
        holder.binding.getRoot().setBackgroundColor(employee == selectedEmployee ? ContextCompat.getColor(context, R.color.table_green) : Color.TRANSPARENT);
        holder.binding.getRoot().setOnClickListener(view -> {
            selectedEmployee = employee;
            notifyDataSetChanged();
            selectListener.onSelected(employee);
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
                List<Employe> result = new ArrayList<>();
                for (Employe employee : employees) {
                    if (employee.getName() != null && employee.getName().toLowerCase(Locale.ROOT).contains(text)) {
                        result.add(employee);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (List<Employe>) results.values;
                notifyDataSetChanged();
                adapterSearchListener.onSearchDataEmpty(filteredList.isEmpty());
            }
        };
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final EmployeeRecyclerViewItemLayoutBinding binding;

        public MyViewHolder(EmployeeRecyclerViewItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
