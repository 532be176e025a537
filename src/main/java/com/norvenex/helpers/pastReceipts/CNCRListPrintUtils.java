/*
 * Builds a printable text list of cash refund or credit note entries, sends it to the configured
 * printer, and reports the outcome through an abstract callback. A subclass supplies
 * receiptStringUtilsPrintingEnd and calls printReceipt. printReceipt assembles a title, the date,
 * a column heading and one row per entry through ReceiptBuildUtils, then passes the single string
 * to sendToThePrinter. When a PAX GL printer is available, a PaxGLHelper is created first, and its
 * bitmap goes to PrintString along with the text. A null or empty list, or the absence of any
 * printer, ends in a "failed" callback and a toast.
 */
package com.norvenex.helpers.pastReceipts;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class CNCRListPrintUtils {

    private static final String TAG = "PrintPreBIllQr";
    /**
     * Handed to ReceiptBuildUtils; it is never reassigned in this class, so every print uses the
     * hard-copy value.
     */
    private int receiptCopyType = Constant.RECEIPT_HARD_COPY;
    private boolean isOriginal = true;
    private final Context context;
    private String uname = "admin";
    private List<CashRefundCreditNote> cashRefundCreditNoteList;
    /**
     * Read once from the profile at construction, and used to format every row's total.
     */
    private final int decimalP;
    private DecimalFormat df1 = new DecimalFormat("###.###");
    /**
     * A value of 3 selects the CN title and id-column strings; any other value selects the CR
     * strings.
     */
    private int selectedReportType;
    /**
     * Stays null unless a PAX GL printer is available, in which case printReceipt passes a null
     * bitmap to the printer.
     */
    private PaxGLHelper paxGLHelper;

    public CNCRListPrintUtils(Context context, List<CashRefundCreditNote> cashRefundCreditNoteList, int selectedReportType) {

        this.context = context;
        this.cashRefundCreditNoteList = cashRefundCreditNoteList;
        this.decimalP = ProfileData.getInstance().getDecimalPlaces();
        // Replaces the "admin" default with the profile user's name; getUser() must return a user
        // here, or construction throws.
        uname = ProfileData.getInstance().getUser().getUserName();
        this.selectedReportType = selectedReportType;
    }

    public void printReceipt() {
        // A new helper is created on each call and cleared before ReceiptBuildUtils receives it;
        // otherwise the builder gets null.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }

        // The builder is created before the empty-list check, so it exists even when nothing is
        // printed.
        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, ProfileData.getInstance().getExternalPrinter(), PrinterCommonMethods.getLogo(ProfileData.getInstance().getReceiptLogo()), receiptCopyType);
        if (cashRefundCreditNoteList != null && cashRefundCreditNoteList.size() > 0) {
            isOriginal = isOriginal;

            StringBuilder stringBuilder = new StringBuilder();
            // When this is false, the title and cashier lines are skipped and the printout starts
            // with the date line.
            boolean showReceiptCopyDetails = CommonMethod.showReceiptNumber(0);
            String receiptType = (selectedReportType == 3) ?
                    context.getResources().getString(R.string.cncr_list_print_print_history_crn_title_CN) :
                    context.getResources().getString(R.string.cncr_list_print_print_history_crn_title_CR);
            String columnName = (selectedReportType == 3) ?
                    context.getResources().getString(R.string.cncr_list_print_print_inv_cn_id) :
                    context.getResources().getString(R.string.cncr_list_print_print_inv_cr_id);

            if (showReceiptCopyDetails) {
                // The title and cashier lines also require a non-empty user name.
                if (uname != null && !uname.equals("")) {
                    stringBuilder.append(receiptBuildUtils.print(receiptType, ReceiptBuildUtils.Align.CENTER));
                    stringBuilder.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
                    stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.cncr_list_print_print_cashier_name) + " : " + uname));
                }
            }

            // The current time's Date.toString() text is passed to Utility.formatDate together
            // with its pattern and the profile's date-time format.
            stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.cncr_list_print_print_daily_sales_date) + " : " + Utility.formatDate("EEE MMM dd HH:mm:ss zzzz yyyy", ProfileData.getInstance().getDateTimeFormat(), new Date().toString())));
            stringBuilder.append(receiptBuildUtils.divider());
            // The heading pairs the id column with the total label, which is suffixed by the
            // currency in brackets; for a currency of USD the label ends "(USD)".
            stringBuilder.append(receiptBuildUtils.print(columnName,
                    7, context.getString(R.string.cncr_list_print_print_inv_dup_total) + "(" + ProfileData.getInstance().getCurrency() + ")",
                    5));
            stringBuilder.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

            // Each entry gives one row: its id, and its total formatted to decimalP places.
            for (CashRefundCreditNote cashRefundCreditNote : cashRefundCreditNoteList) {
                stringBuilder.append(receiptBuildUtils.print(cashRefundCreditNote.getCN_CRId(), Utility.getDecimalPlaceString(decimalP, cashRefundCreditNote.getTotal())));
            }
            Log.d(TAG, "_print_CNCR_List_ " + stringBuilder.toString());
            // The whole printout travels as one string inside a one-element list.
            ArrayList<String> printData = new ArrayList<>();
            printData.add(stringBuilder.toString());
            // The PAX bitmap is sent only when a helper was created; otherwise null is passed.
            sendToThePrinter(printData, paxGLHelper == null ? null : paxGLHelper.getBitmap());
        } else {
            // The subclass is told "failed" before the no-records toast is shown.
            receiptStringUtilsPrintingEnd("failed");
            CommonMethod.showToast(context, context.getString(R.string.cncr_list_print_toast_no_records_found));
        }
    }

    private void sendToThePrinter(ArrayList<String> printData, Bitmap bitmap) {

        // Device type "NA" with no external printer means nothing can print. The subclass
        // receives "failed" and a toast is shown.
        if (ProfileData.getInstance().getDeviceType() != null && ProfileData.getInstance().getDeviceType().equals("NA") && ProfileData.getInstance().getExternalPrinter() == null) {
            receiptStringUtilsPrintingEnd("failed");
            Toast.makeText(context, context.getString(R.string.cncr_list_print_toast_printer_connection), Toast.LENGTH_LONG).show();
        } else {
            // endPrinting forwards PrintString's finish status to the abstract callback, so the
            // subclass learns the result once printing ends.
            PrintString printString = new PrintString(context, printData, ProfileData.getInstance().getExternalPrinter(), 1) {
                @Override
                public void endPrinting() {
                    receiptStringUtilsPrintingEnd(getPrintFinish());
                }
            };
            // The logo path is set only when no Sunmi printer is available.
            if (!PrinterCommonMethods.getSunmiPrinterAvailable()) {
                printString.sethPath(ProfileData.getInstance().getReceiptLogo());
            }
            printString.setReceiptBitMap(bitmap);
            // configPrinter runs last, after the logo path and the bitmap have been set.
            printString.configPrinter();

        }
    }

    /**
     * Receives "failed" when there is nothing to print or no printer, otherwise the printer's
     * finish status.
     */
    public abstract void receiptStringUtilsPrintingEnd(String printFinish);
}
