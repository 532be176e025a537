package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.helpers.PaymentOptionItemClickListener;
import com.norvenex.models.PaymentGateway;

import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.ItemPaymentTypeLayoutBinding;

/**
 * One button per payment gateway. The tapped gateway is drawn as selected and its code goes to
 * the click listener.
 */
public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.MyViewHolder> {

    private final List<PaymentGateway> paymentGateways;
    private final PaymentOptionItemClickListener itemClickListener;
    private String selectedPgCode = "";

    public PaymentOptionAdapter(List<PaymentGateway> paymentGateways, PaymentOptionItemClickListener itemClickListener) {
        this.paymentGateways = paymentGateways;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemPaymentTypeLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PaymentGateway paymentGateway = paymentGateways.get(position);
        holder.binding.btnPaymentType.setText(paymentGateway.pgName);
        // Both states are set, since holders are reused for other gateways.
        int background = paymentGateway.pgCode.equals(selectedPgCode) ? R.drawable.button_select_background : R.drawable.bg_button_payment_alert_dismiss;
        holder.binding.btnPaymentType.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), background));
        holder.binding.btnPaymentType.setOnClickListener(view -> {
            selectedPgCode = paymentGateway.pgCode;
            itemClickListener.onClick(paymentGateway.pgCode);
        });
    }

    @Override
    public int getItemCount() {
        return paymentGateways.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ItemPaymentTypeLayoutBinding binding;

        public MyViewHolder(ItemPaymentTypeLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
