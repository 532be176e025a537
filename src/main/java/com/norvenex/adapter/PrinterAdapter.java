package com.norvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.util.DataBase;

import java.util.ArrayList;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.PrinterCardBinding;

/**
 * The configured printers: name, connection mode and device, what each prints (receipts, kitchen
 * orders) and an enable switch. Switching asks for confirmation, stores the new state and calls
 * changeStatus; enabling a printer disables the other receipt printers. A tap on a card hands the
 * printer id to clickItem.
 */
public abstract class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.MyViewHolder> {

    private final Context context;
    private final DataBase dataBase;
    private ArrayList<ExternalPrinterAdapter> printerList;

    public PrinterAdapter(Context context, ArrayList<ExternalPrinterAdapter> printerList) {
        this.context = context;
        this.printerList = printerList;
        this.dataBase = new DataBase(context);
    }

    public void setReceiptKOTPrinterList(ArrayList<ExternalPrinterAdapter> printerList) {
        this.printerList = printerList;
    }

    public abstract void changeStatus();

    public abstract void clickItem(int printerId);

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(PrinterCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ExternalPrinterAdapter printer = printerList.get(position);
        PrinterCardBinding binding = holder.binding;

        binding.name.setText(printer.printerDisplayName);
        binding.connectionMode.setText(context.getString(R.string.printer_adapter_printer_connection_mode) + " : " + printer.printerConnectionMethod);
        binding.device.setText(context.getString(R.string.printer_adapter_printer_connection_device) + " : " + printer.deviceAddress);

        StringBuilder prints = new StringBuilder();
        if (printer.printReceipts == 1) {
            prints.append(context.getString(R.string.printer_adapter_receipt));
        }
        if (printer.printOrders == 1) {
            if (prints.length() > 0) {
                prints.append(", ");
            }
            prints.append(context.getString(R.string.printer_adapter_kot_bot));
        }
        binding.description.setText(prints.toString());

        // The listener is removed while the state is set, so binding does not ask for confirmation.
        binding.printerEnable.setOnCheckedChangeListener(null);
        binding.printerEnable.setChecked(printer.isEnable == 1);
        binding.printerEnable.setOnCheckedChangeListener((buttonView, isChecked) -> confirmStatusChange(printer, isChecked, holder));

        binding.wrapperCard.setOnClickListener(view -> clickItem(printer.id));
    }

    private void confirmStatusChange(ExternalPrinterAdapter printer, boolean enable, MyViewHolder holder) {
        new AlertDialog.Builder(context)
                .setTitle(enable ? R.string.printer_adapter_msg_title_print_enable : R.string.printer_adapter_msg_title_print_disable)
                .setMessage(enable ? R.string.printer_adapter_msg_printer_change : R.string.printer_adapter_msg_printer_disable)
                .setCancelable(false)
                .setPositiveButton(R.string.printer_adapter_btn_confirm, (dialog, which) -> {
                    dataBase.updatePrinterEnable(printer.id, enable ? 1 : 0);
                    printer.isEnable = enable ? 1 : 0;
                    changeStatus();
                })
                .setNegativeButton(R.string.printer_adapter_cancel, (dialog, which) -> {
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(adapterPosition);
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return printerList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final PrinterCardBinding binding;

        public MyViewHolder(PrinterCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
