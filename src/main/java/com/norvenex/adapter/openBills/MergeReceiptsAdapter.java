package com.norvenex.adapter.openBills;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.MergeRecyclerviewItemLayoutBinding;

/**
 * Open bills to merge into: table, KOT number, customer and date of each. One bill can be picked;
 * the search filter matches the receipt name, table, KOT number and customer name.
 */
public class MergeReceiptsAdapter extends RecyclerView.Adapter<MergeReceiptsAdapter.MyViewHolder> implements Filterable {

    private final Context context;
    private final List<OpenBillReceipt> receipts;
    private List<OpenBillReceipt> filteredList;
    private final OpenBillsTablesAdaptorConnector.SelectListener<OpenBillReceipt> selectListener;
    private final AdapterSearchListener adapterSearchListener;
    private OpenBillReceipt selectedReceipt;

    public MergeReceiptsAdapter(Context context, ArrayList<OpenBillReceipt> receipts, DataBase dataBase, OpenBillsTablesAdaptorConnector.SelectListener<OpenBillReceipt> selectListener, AdapterSearchListener adapterSearchListener) {
        this.context = context;
        this.receipts = receipts;
        this.filteredList = receipts;
        this.selectListener = selectListener;
        this.adapterSearchListener = adapterSearchListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(MergeRecyclerviewItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OpenBillReceipt receipt = filteredList.get(position);
        MergeRecyclerviewItemLayoutBinding binding = holder.binding;

        binding.tvRefNo.setText(receipt.getTableName().isEmpty() ? "N/A" : receipt.getTableName());
        binding.tvKotNo.setText(receipt.getKotNumber());
        binding.tvCreateDate.setText(receipt.getDate());
        String customerName = customerName(receipt);
        binding.tvCustName.setText(customerName);
        binding.tvCustName.setVisibility(customerName.isEmpty() ? View.GONE : View.VISIBLE);

        binding.layout4.setBackgroundColor(receipt == selectedReceipt ? ContextCompat.getColor(context, R.color.table_green) : Color.TRANSPARENT);
        binding.layout4.setOnClickListener(view -> {
            selectedReceipt = receipt;
            notifyDataSetChanged();
            selectListener.onSelected(receipt);
        });
    }

    /**
     * "" for a walk-in receipt (no customer, or the default customer "COM1").
     */
    private static String customerName(OpenBillReceipt receipt) {
        Customer1 customer = receipt.getCustomer();
        if (customer == null || customer.getCustomerId() == null || customer.getCustomerId().isEmpty()
                || customer.getCustomerId().equals("COM1") || customer.getCustomerFirstName() == null) {
            return "";
        }
        return customer.getCustomerFirstName();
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
                List<OpenBillReceipt> result = new ArrayList<>();
                for (OpenBillReceipt receipt : receipts) {
                    String searchable = receipt.getReceiptName() + " " + receipt.getTableName() + " "
                            + receipt.getKotNumber() + " " + customerName(receipt);
                    if (searchable.toLowerCase(Locale.ROOT).contains(text)) {
                        result.add(receipt);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (List<OpenBillReceipt>) results.values;
                notifyDataSetChanged();
                adapterSearchListener.onSearchDataEmpty(filteredList.isEmpty());
            }
        };
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final MergeRecyclerviewItemLayoutBinding binding;

        public MyViewHolder(MergeRecyclerviewItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
