/*
 * Stores a receipt at construction only; this class offers no accessor for it.
 */
package com.norvenex.wrappers;

import com.norvenex.models.OpenBillReceipt;

public class OpenBillReceiptWrapper extends Wrapper {

    private OpenBillReceipt openBillReceipt;

    public OpenBillReceiptWrapper(OpenBillReceipt openBillReceipt) {
        this.openBillReceipt = openBillReceipt;
    }
}
