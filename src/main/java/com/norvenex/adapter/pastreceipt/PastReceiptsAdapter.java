package com.norvenex.adapter.pastreceipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.Customer1;
import com.norvenex.models.Receipt1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.PastReceiptCardBinding;

/**
 * Cards of the past receipts list: time, total, customer, whether the receipt has a refund and
 * whether it is still to be synced. A tap hands the receipt's main invoice number to openInvoice.
 * The list is kept by reference, so changes to it show after notifyDataSetChanged.
 */
public abstract class PastReceiptsAdapter extends RecyclerView.Adapter<PastReceiptsAdapter.MyViewHolder> {

    private final Context context;
    private final List<Receipt1> receiptList;
    private final int decimalPlace;
    private final Locale langFormat;
    private final boolean showReceiptNumber;

    public PastReceiptsAdapter(Context context, List<Receipt1> receiptList, int decimalPlace, Locale langFormat, boolean showReceiptNumber) {
        this.context = context;
        this.receiptList = receiptList;
        this.decimalPlace = decimalPlace;
        this.langFormat = langFormat;
        this.showReceiptNumber = showReceiptNumber;
    }

    /**
     * Receives the main invoice number of the tapped receipt.
     */
    public abstract void openInvoice(String invoiceNumber);

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(PastReceiptCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Receipt1 receipt = receiptList.get(position);
        PastReceiptCardBinding binding = holder.binding;

        if (showReceiptNumber) {
            binding.keyPrimary.setText(String.format(langFormat, "%s %s",
                    context.getString(R.string.past_receipt_adapter_rep_invoice_number), receipt.getMainInvoiceNumber()));
            binding.keyPrimary.setVisibility(View.VISIBLE);
        } else {
            binding.keyPrimary.setVisibility(View.INVISIBLE);
        }

        binding.time.setText(Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getTimeFormat(), receipt.getDateTime()));
        binding.total.setText(Utility.getDecimalPlaceString(decimalPlace, receipt.getReceiptTotal()));

        // The customer line is hidden when there is no customer name or it is "N/A" / "NA".
        Customer1 customer = receipt.getCustomer();
        String firstName = customer == null ? null : customer.getCustomerFirstName();
        if (firstName == null || firstName.isEmpty() || firstName.equals("N/A") || firstName.equals("NA")) {
            binding.customer.setVisibility(View.INVISIBLE);
        } else {
            String lastName = customer.getCustomerLastName();
            binding.customer.setText(lastName == null ? firstName : firstName + " " + lastName);
            binding.customer.setVisibility(View.VISIBLE);
        }

        // Any credit note or cash refund on the receipt marks it as refunded.
        if (receipt.getCreditNoteStatus() != 0) {
            binding.refundStatus.setText(context.getString(R.string.past_receipts_refund_capital));
            binding.refundStatus.setVisibility(View.VISIBLE);
        } else {
            binding.refundStatus.setVisibility(View.GONE);
        }

        binding.imgNotSync.setVisibility(receipt.getIsBackup() == 1 ? View.GONE : View.VISIBLE);

        binding.cardWrapper.setOnClickListener(view -> openInvoice(receipt.getMainInvoiceNumber()));
    }

    @Override
    public int getItemCount() {
        return receiptList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final PastReceiptCardBinding binding;

        public MyViewHolder(PastReceiptCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
