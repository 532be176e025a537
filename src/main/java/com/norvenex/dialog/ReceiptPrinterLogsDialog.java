/*
 * Shows a full-window list of receipt printer log entries and lets the user resend a logged
 * receipt. getLogsWithHeader loads either every log or only the failed ones, depending on
 * openFrom, and puts a blank header entry first. The adapter's resend callback finds the log row
 * by its table id, loads the receipt from the voucher or the regular store, and prints it through
 * the inner PrintReceipt. That class's listener saves success or failure against the row and
 * reloads the list. It closes the whole dialog only after a print that reports "finish".
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.ReceiptPrinterLogAdapter;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptPrinterText;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.util.VoucherDB;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public class ReceiptPrinterLogsDialog extends Dialog {
    private final Context context;
    /**
     * Compared against Constant.VIEW_ALL_PRINTER_LOG to choose which log set is listed.
     */
    private final int openFrom;
    /**
     * Decides whether resent receipts are loaded from VoucherDB or from DataBase2.
     */
    private final boolean isVoucherReceipt;
    /**
     * Shared by the list loading, the resend lookup and the print listener's status updates.
     */
    private DataBase dataBase;
    private ImageView ivCancel;
    private TextView tvTitle;
    private RecyclerView rvReceiptPrinterLog;
    private ReceiptPrinterLogAdapter receiptPrinterLogAdapter;

    public ReceiptPrinterLogsDialog(Context context, int openFrom, boolean isVoucherReceipt) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.openFrom = openFrom;
        this.isVoucherReceipt = isVoucherReceipt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.receipt_printer_log_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        }
        // Views are looked up first because initObjects writes the title and attaches the adapter
        // to them.
        initViews();
        initObjects();
        initListeners();
    }

    private void initViews() {
        ivCancel = findViewById(R.id.iv_cancel);
        tvTitle = findViewById(R.id.tv_title);
        rvReceiptPrinterLog = findViewById(R.id.rv_receipt_printer_log);
    }

    private void initObjects() {
        // Assigned before getLogsWithHeader runs a few lines below, since that method reads from
        // it.
        dataBase = new DataBase(context);
        tvTitle.setText(context.getString(R.string.receipt_printer_log_dialog_printer_errors));
        receiptPrinterLogAdapter = new ReceiptPrinterLogAdapter(context, getLogsWithHeader()) {
            @Override
            public void resend(String resendID, View resendBtn) {
                ReceiptPrinterText item = dataBase.getReceiptPrinterObjectByTableId(resendID);
                // When no log row matches the id, the click does nothing.
                if (item != null) {
                    printReceipt(item.getInvoiceNumber(), resendID, resendBtn);
                }
            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        rvReceiptPrinterLog.setLayoutManager(layoutManager);
        rvReceiptPrinterLog.setAdapter(receiptPrinterLogAdapter);
    }

    private void printReceipt(String invoiceNumber, String resendID, View resendBtn) {
        OpenBillReceipt receipt = null;
        if (isVoucherReceipt) {
            receipt = VoucherDB.getVoucherReceiptByMainInvoiceNumber(invoiceNumber);
        } else {
            receipt = DataBase2.getReceiptByMainInvoiceNumber(invoiceNumber);
        }
        if (receipt != null) {
            receipt.setReceiptPrintingType(1);
            PrintReceipt printReceipt = new PrintReceipt(receipt, resendID, resendBtn);
            // The alternative currency is set to the profile's own currency with a value of 1.0.
            printReceipt.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
            printReceipt.setAlternativeValue(1.0);
            // The tax QR link is fetched only when at least one of the three fiscalization
            // features is enabled. Otherwise the receipt prints without it.
            if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase) || SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(dataBase)) {
                String qrUrl = DataBase2.getInvoiceTaxQRURL(receipt.getMainInvoiceNumber());
                printReceipt.setFiscalizationQRLink(qrUrl);
            }
            printReceipt.printReceipt(true);
        }
    }

    private List<ReceiptPrinterText> getLogsWithHeader() {
        // Any openFrom other than VIEW_ALL_PRINTER_LOG lists only the failed prints for the last
        // log.
        List<ReceiptPrinterText> logs = openFrom == Constant.VIEW_ALL_PRINTER_LOG ? dataBase.getAllReceiptPrinterListForLog() : dataBase.getFailedReceiptPrintForLastLog();
        List<ReceiptPrinterText> logsWithHeader = new ArrayList<>();
        // The empty entry at index 0 serves as the header row, so the list is never empty. For
        // example, 3 logs give 4 items, and no logs give just the header.
        logsWithHeader.add(new ReceiptPrinterText());
        logsWithHeader.addAll(logs);
        return logsWithHeader;
    }

    private void initListeners() {
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Prints a hard copy of one receipt and reports the outcome against the log row it was resent
     * from.
     */
    public class PrintReceipt extends ReceiptStringUtils {
        private String resendID;
        private ProgressDialog progressDialog;

        public PrintReceipt(OpenBillReceipt receipt, String resendID, View resendBtn) {
            super(ReceiptPrinterLogsDialog.this.context, receipt, Constant.RECEIPT_HARD_COPY);
            this.resendID = resendID;
            // The progress dialog is shown during construction, before printing starts, and each
            // listener callback dismisses it if it is still showing.
            progressDialog = Utility.showProgress(ReceiptPrinterLogsDialog.this.context);
            registerListener(new ReceiptStringUtils.Listener() {
                @Override
                public void receiptStringUtilsPrintingEnd(String details) {
                    // The resend button is re-enabled whichever way the print ends.
                    resendBtn.setEnabled(true);
                    // Only the exact string "finish" counts as success. Any other details string
                    // is recorded as a failure.
                    if (details.equals("finish")) {
                        ReceiptPrinterLogsDialog.this.dataBase.updateReceiptPrinterSuccessFailed(resendID, Constant.RECEIPT_PRINT_SUCCESS);
                    } else {
                        ReceiptPrinterLogsDialog.this.dataBase.updateReceiptPrinterSuccessFailed(resendID, Constant.RECEIPT_PRINT_FAILED);
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Reloads from the database so the updated status appears, with the header
                    // rebuilt.
                    receiptPrinterLogAdapter.resetData(getLogsWithHeader());
                    if (details.equals("finish")) {
                        // The dialog closes only after a successful print. After a failure it
                        // stays open so the user can resend again.
                        ReceiptPrinterLogsDialog.this.dismiss();
                    }
                    // Removes this listener so later prints through the same utilities do not run
                    // it again.
                    unRegisterListener(this);
                }

                @Override
                public void printerNotConnected() {
                    resendBtn.setEnabled(true);
                    // A disconnected printer is recorded as a failed print, and the dialog stays
                    // open.
                    ReceiptPrinterLogsDialog.this.dataBase.updateReceiptPrinterSuccessFailed(resendID, Constant.RECEIPT_PRINT_FAILED);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    receiptPrinterLogAdapter.resetData(getLogsWithHeader());
                    unRegisterListener(this);
                }
            });
        }
    }
}
