package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import dranetia.shreyans.databinding.DialogCncrQuantityChangeBinding;

/**
 * Picks how much of one receipt line goes on a credit note or cash refund, with a remark. The
 * quantity runs in whole steps from 1 to what is still refundable (sold minus already credited),
 * which it starts at. Save passes the position, quantity and remark to getSelectedQty.
 */
public abstract class CNCRQuantityChangeDialog extends Dialog {

    private final Receipt1 receipt;
    private final int position;
    private DialogCncrQuantityChangeBinding binding;
    private double maxQty;

    public CNCRQuantityChangeDialog(Context context, Receipt1 receipt, int position) {
        super(context);
        this.receipt = receipt;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCncrQuantityChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ReceiptItem1 item = receipt.getReceiptItemList().get(position);
        maxQty = item.getSelectedQuantity() - item.getCreditNoteQty();
        binding.productName.setText(item.getProductName());
        binding.price.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), item.getItemPrice()));
        binding.price.setEnabled(false);
        binding.priceError.setVisibility(View.GONE);
        binding.quantityError.setVisibility(View.GONE);
        setQuantity(maxQty);

        binding.addBtn.setOnClickListener(v -> setQuantity(Math.min(getQuantity() + 1, maxQty)));
        binding.remove.setOnClickListener(v -> setQuantity(Math.max(getQuantity() - 1, 1)));
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.save.setOnClickListener(v -> {
            double qty = getQuantity();
            if (qty <= 0 || qty > maxQty) {
                binding.quantityError.setText("1 - " + Utility.getDecimalPlaceQty(maxQty));
                binding.quantityError.setVisibility(View.VISIBLE);
                return;
            }
            getSelectedQty(position, qty, binding.note.getText().toString().trim());
            dismiss();
        });
    }

    private double getQuantity() {
        return Utility.convertLocaleDouble(binding.quantity.getText().toString().trim(), 3);
    }

    private void setQuantity(double qty) {
        binding.quantity.setText(Utility.getDecimalPlaceQty(qty));
        binding.quantityError.setVisibility(View.GONE);
    }

    public abstract void getSelectedQty(int pos, double qty, String remark);
}
