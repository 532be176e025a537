package com.norvenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.norvenex.adapter.PaymentGateway1;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.List;

import dranetia.shreyans.databinding.DialogCardDetailsBinding;

/**
 * Collects card details for a card payment through an online payment gateway: number, expiry
 * month and year, CVC, and one of the enabled gateways set up for this currency. Confirm checks
 * the entries and passes them, with the card brand read from the number, to confirm().
 */
public abstract class CardDetailsDialog extends Dialog {

    private final Activity activity;
    private final String currency;
    private DialogCardDetailsBinding binding;
    private final List<String> gatewayNames = new ArrayList<>();

    public CardDetailsDialog(Activity activity, String currency) {
        super(activity);
        this.activity = activity;
        this.currency = currency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCardDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        for (PaymentGateway1 gateway : new DataBase(activity).getEnablePaymentGateways()) {
            if (gateway.Currency == null || gateway.Currency.isEmpty() || gateway.Currency.equalsIgnoreCase(currency)) {
                gatewayNames.add(gateway.name);
            }
        }
        binding.spPaymentGateway.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, gatewayNames));
        binding.wrapper4Digit.setVisibility(View.GONE);

        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> onConfirmClicked());
    }

    private void onConfirmClicked() {
        String cardNumber = binding.etValue.getText().toString().replaceAll("[\\s-]", "");
        int month = parseInt(binding.etValueOne.getText().toString());
        int year = parseInt(binding.etValueTwo.getText().toString());
        String cvc = binding.etCVC.getText().toString().trim();
        if (year >= 0 && year < 100) year += 2000;

        boolean valid = true;
        if (!cardNumber.matches("\\d{12,19}")) {
            binding.etValue.setError("12 - 19");
            valid = false;
        }
        if (month < 1 || month > 12) {
            binding.etValueOne.setError("1 - 12");
            valid = false;
        }
        if (year < 2000) {
            binding.etValueTwo.setError("YYYY");
            valid = false;
        }
        if (!cvc.matches("\\d{3,4}")) {
            binding.etCVC.setError("3 - 4");
            valid = false;
        }
        if (gatewayNames.isEmpty()) {
            valid = false;
        }
        if (!valid) return;

        String gateway = gatewayNames.get(Math.max(binding.spPaymentGateway.getSelectedItemPosition(), 0));
        confirm(cardNumber, month, year, cvc, gateway, getCardBrand(cardNumber));
        dismiss();
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String getCardBrand(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (number.matches("^3[47].*")) return "American Express";
        if (number.matches("^(6011|65).*")) return "Discover";
        return "Unknown";
    }

    public abstract void confirm(String cardNumber, int month, int year, String cvc, String paymentGateway, String cardBrand);
}
