package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.shreyans.databinding.KotTargetItemBinding;

/**
 * The kitchen order items of a receipt: item name, the KOT group it is sent to and its quantity.
 */
public class KOTTargetItemsAdapter extends RecyclerView.Adapter<KOTTargetItemsAdapter.MyViewHolder> {

    private final List<ReceiptItem1> kotItems;
    private DataBase dataBase;

    public KOTTargetItemsAdapter(List<ReceiptItem1> kotItems) {
        this.kotItems = kotItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (dataBase == null) {
            dataBase = new DataBase(parent.getContext());
        }
        return new MyViewHolder(KotTargetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ReceiptItem1 item = kotItems.get(position);
        holder.binding.itemName.setText(item.getProductName());
        // An item's isKot holds the id of its KOT group.
        holder.binding.kotTarget.setText(dataBase.getKOTGroupByGroupId(String.valueOf(item.getIsKot())).groupName);
        holder.binding.status.setText(Utility.getDecimalPlaceQty(item.getSelectedQuantity()));
    }

    @Override
    public int getItemCount() {
        return kotItems.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final KotTargetItemBinding binding;

        public MyViewHolder(KotTargetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
