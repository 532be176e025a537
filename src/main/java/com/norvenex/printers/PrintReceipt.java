/*
 * Receipt printer type that forwards the context, open bill receipt and printer id to
 * ReceiptStringUtils and adds nothing of its own.
 */
package com.norvenex.printers;

import android.content.Context;

import com.norvenex.models.OpenBillReceipt;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;

public class PrintReceipt extends ReceiptStringUtils {

    public PrintReceipt(Context context, OpenBillReceipt openBillReceipt, int printerId) {
        super(context, openBillReceipt, printerId);
    }
}
