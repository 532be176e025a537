/*
 * Sends one bill document to a customer address and clears its queue entry on success. send picks
 * a report type from the receipt, then creates an email job whose onAPIResponse callback removes
 * the entry keyed by invoice number and uniqueID.
 */
package com.norvenex.payment

import android.content.Context
import com.norvenex.job.SendInvoiceEmailNew
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.Constant
import com.norvenex.util.DataBase2

/**
 * uniqueID is kept only so the right queue entry can be deleted later.
 */
class CustomerEmailSender(
    val context: Context,
    val receipt: OpenBillReceipt,
    val email: String,
    val uniqueID: String
) {
    fun send() {

        val shareReportType = getShareReportType(receipt)

        //Send email
        object : SendInvoiceEmailNew(
            context,
            receipt,
            email,
            false,
            false,
            shareReportType,
            false
        ) {
            override fun onAPIResponse(status: Int, fileName: String, fileURL: String) {
                // Status 1 means the email was sent, so the queued entry can be removed
                if (status == 1) {
                    deleteData(receipt.mainInvoiceNumber, uniqueID)
                }
            }
        }
    }

    /**
     * Voucher receipts are checked first; any non-receipt bill type gets the customer-order
     * report.
     */
    private fun getShareReportType(receipt: OpenBillReceipt): Int {
        return if (receipt.receiptType == Constant.BILL_TYPE_RECEIPT && receipt.isVoucherReceipt) {
            SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE_VOUCHER
        } else if (receipt.receiptType == Constant.BILL_TYPE_RECEIPT) {
            SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE
        } else {
            SendInvoiceEmailNew.CUSTOMER_ORDER_REPORT_TYPE_TO_SHARE
        }
    }

    private fun deleteData(mainInvoiceNumber: String, uniqueID: String) {
        DataBase2.deleteEmail(mainInvoiceNumber, uniqueID)
    }

}
