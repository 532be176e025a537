package com.norvenex.wifi_displays.customer_display.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dranetia.wifiDisplayhandler.model.ServiceInfo;

/**
 * Lists the displays found on the local network by name and IP address; tapping one hands it to
 * the OnServiceSelectedListener.
 */
public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    public interface OnServiceSelectedListener {
        void onServiceSelected(ServiceInfo serviceInfo);
    }

    private final OnServiceSelectedListener onServiceSelectedListener;
    private final List<ServiceInfo> searchResults = new ArrayList<>();

    public SearchListAdapter(OnServiceSelectedListener onServiceSelectedListener) {
        this.onServiceSelectedListener = onServiceSelectedListener;
    }

    public void updateSearchResults(List<ServiceInfo> results) {
        searchResults.clear();
        searchResults.addAll(results);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceInfo serviceInfo = searchResults.get(position);
        holder.name.setText(serviceInfo.getDeviceName());
        holder.ipAddress.setText(serviceInfo.getIpAddress());
        holder.itemView.setOnClickListener(v -> onServiceSelectedListener.onServiceSelected(serviceInfo));
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView ipAddress;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            ipAddress = itemView.findViewById(android.R.id.text2);
        }
    }
}
