/*
 * Prints a list of past receipts, giving each invoice number with its total and combined discount,
 * followed by a totals row, and reports the outcome through an abstract callback. The constructor
 * reads the decimal places and the user name and sums all totals and discounts once, so the list
 * must be non-null at construction. printReceipt builds the text with ReceiptBuildUtils, and
 * sendToThePrinter passes it to PrintString, which forwards its finish status to
 * receiptStringUtilsPrintingEnd. When a PAX GL helper is available, it supplies a bitmap that is
 * sent along with the text.
 */
package com.norvenex.helpers.pastReceipts;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.norvenex.models.Receipt1;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class PastReceiptListPrintUtils {
    private static final String TAG = "PrintPreBIllQr";
    private PaxGLHelper paxGLHelper;
    private int receiptCopyType = Constant.RECEIPT_HARD_COPY;
    private boolean isOriginal = true;
    private final Context context;
    private String uname = "admin";
    private final List<Receipt1> receiptList;
    private final int decimalP;
    /**
     * These are summed once by the constructor and read by printReceipt for the totals row; later
     * changes to the list's contents are not reflected in them.
     */
    private double receiptsTotal, receiptsDiscountTotal;

    public PastReceiptListPrintUtils(Context context, List<Receipt1> receiptList) {
        this.context = context;
        this.receiptList = receiptList;
        this.decimalP = ProfileData.getInstance().getDecimalPlaces();
        uname = ProfileData.getInstance().getUser().getUserName();
        // Iterates receiptList, so a null list throws here, before printReceipt is ever reached.
        calculatedReceiptsTotalWithDiscount();
    }

    public void printReceipt() {
        // The PAX helper also requires the hard-copy type, which is the field's starting value.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable() && receiptCopyType == Constant.RECEIPT_HARD_COPY) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }
        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, ProfileData.getInstance().getExternalPrinter(), PrinterCommonMethods.getLogo(ProfileData.getInstance().getReceiptLogo()), receiptCopyType);
        // An empty list ends in a "failed" callback and a no-records toast.
        if (receiptList != null & receiptList.size() > 0) {
            isOriginal = isOriginal;
            receiptCopyType = Constant.RECEIPT_HARD_COPY;
            StringBuilder stringBuilder = new StringBuilder();
            boolean showReceiptCopyDetails = CommonMethod.showReceiptNumber(0);
            if (showReceiptCopyDetails) {
                if (uname != null && !uname.equals("")) {
                    // Only the first receipt decides whether the voucher title or the invoice
                    // title is printed.
                    if (!receiptList.isEmpty() && receiptList.get(0).isVoucherReceipt()) {
                        stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.past_receipt_list_print_print_invoice_list_voucher_history), ReceiptBuildUtils.Align.CENTER));
                    } else {
                        stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.past_receipt_list_print_print_invoice_list_history), ReceiptBuildUtils.Align.CENTER));
                    }
                    stringBuilder.append(receiptBuildUtils.print("\n", ReceiptBuildUtils.Align.CENTER));
                    stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.past_receipt_list_print_print_cashier_name) + " : " + uname));
                }
            }
            stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.past_receipt_list_print_print_daily_sales_date) + " : " + Utility.formatDate("EEE MMM dd HH:mm:ss zzzz yyyy", ProfileData.getInstance().getDateTimeFormat(), new Date().toString())));
            stringBuilder.append(receiptBuildUtils.divider());
            // A three-column heading: invoice number, total and discount, with each money label
            // suffixed by the currency in brackets.
            stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.past_receipt_list_print_print_inv_no),
                    context.getString(R.string.past_receipt_list_print_print_inv_dup_total) + "(" + ProfileData.getInstance().getCurrency() + ")",
                    context.getString(R.string.past_receipt_list_print_print_inv_dup_discount_short) + "(" + ProfileData.getInstance().getCurrency() + ")"));
            double discountTotal = 0.0;
            for (Receipt1 receipt : receiptList) {
                // The per-row discount is the receipt discount plus the line discount; for
                // example, 5.00 plus 2.50 gives 7.50. The variable is overwritten for each row,
                // not accumulated.
                discountTotal = receipt.getReceiptWrapper().getTotalReceiptDiscount() + receipt.getReceiptWrapper().getTotalLineDiscount();
                stringBuilder.append(receiptBuildUtils.print(receipt.getMainInvoiceNumber(), Utility.getDecimalPlaceString(decimalP, receipt.getReceiptTotal()), Utility.getDecimalPlaceString(decimalP, discountTotal)));
            }
            stringBuilder.append(receiptBuildUtils.divider());
            // The totals come from the constructor's sums; for receipts totalling 100 and 50, this
            // row shows 150.
            stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.past_receipt_list_print_print_total), Utility.getDecimalPlaceString(decimalP, receiptsTotal), Utility.getDecimalPlaceString(decimalP, receiptsDiscountTotal)));
            stringBuilder.append(receiptBuildUtils.print("\n", ReceiptBuildUtils.Align.CENTER));
            Log.d(TAG, "_print_Past_Receipt_List_ " + stringBuilder.toString());
            ArrayList<String> printData = new ArrayList<>();
            printData.add(stringBuilder.toString());
            // The PAX bitmap is sent only when a helper was created; otherwise null is passed.
            sendToThePrinter(printData, paxGLHelper == null ? null : paxGLHelper.getBitmap());
        } else {
            receiptStringUtilsPrintingEnd("failed");
            CommonMethod.showToast(context, context.getString(R.string.past_receipt_list_print_toast_no_records_found));
        }
    }

    private void sendToThePrinter(ArrayList<String> printData, Bitmap bitmap) {
        // With device type "NA" and no external printer, the subclass receives "failed" and a
        // toast is shown.
        if (ProfileData.getInstance().getDeviceType() != null && ProfileData.getInstance().getDeviceType().equals("NA") && ProfileData.getInstance().getExternalPrinter() == null) {
            receiptStringUtilsPrintingEnd("failed");
            Toast.makeText(context, context.getString(R.string.past_receipt_list_print_toast_printer_connection), Toast.LENGTH_LONG).show();
        } else {
            // endPrinting forwards PrintString's finish status to the abstract callback.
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
            // configPrinter is called last, after the logo path and the bitmap have been set.
            printString.configPrinter();
        }
    }

    /**
     * Receives "failed" for an empty list or when no printer is available, and otherwise the
     * printer's finish status.
     */
    public abstract void receiptStringUtilsPrintingEnd(String printFinish);

    /**
     * Adds each receipt's total, and its receipt discount plus line discount, into the two running
     * sums, which start at 0.0.
     */
    private void calculatedReceiptsTotalWithDiscount() {
        for (Receipt1 receipt : receiptList) {
            receiptsTotal += receipt.getReceiptTotal();
            receiptsDiscountTotal += receipt.getReceiptWrapper().getTotalReceiptDiscount() + receipt.getReceiptWrapper().getTotalLineDiscount();
        }
    }
}
