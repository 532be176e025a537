package com.norvenex.wifi_displays.customer_display.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dranetia.shreyans.databinding.ConnectedDisplayListItemBinding;
import dranetia.wifiDisplayhandler.model.WifiDisplay;

/**
 * Lists the paired customer displays with their name and IP address, an on/off switch, and
 * troubleshoot and disconnect buttons. Every action goes to the OnItemClickListener.
 */
public class ConnectedCustomerDisplayAdapter extends RecyclerView.Adapter<ConnectedCustomerDisplayAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(WifiDisplay display);

        void onTroubleshootClick(WifiDisplay display);

        void onDisconnectClick(WifiDisplay display);

        void onConnectionSwitchToggle(WifiDisplay display);
    }

    private final OnItemClickListener onItemClickListener;
    private final List<WifiDisplay> displays = new ArrayList<>();

    public ConnectedCustomerDisplayAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateConnectedDisplayList(List<WifiDisplay> connectedDisplays) {
        displays.clear();
        displays.addAll(connectedDisplays);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ConnectedDisplayListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WifiDisplay display = displays.get(position);
        ConnectedDisplayListItemBinding binding = holder.binding;
        binding.displayName.setText(display.getDisplayName());
        binding.displayIpAddress.setText(display.getDisplayIpAddress());
        // The listener is cleared first so that binding a recycled row does not report a toggle.
        binding.customerDisplayConnectionSwitch.setOnCheckedChangeListener(null);
        binding.customerDisplayConnectionSwitch.setChecked(Boolean.TRUE.equals(display.getIsActivated()));
        binding.customerDisplayConnectionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onItemClickListener.onConnectionSwitchToggle(display));
        binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(display));
        binding.customerDisplayTroubleshootButton.setOnClickListener(v -> onItemClickListener.onTroubleshootClick(display));
        binding.customerDisplayDisconnectButton.setOnClickListener(v -> onItemClickListener.onDisconnectClick(display));
    }

    @Override
    public int getItemCount() {
        return displays.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ConnectedDisplayListItemBinding binding;

        ViewHolder(ConnectedDisplayListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
