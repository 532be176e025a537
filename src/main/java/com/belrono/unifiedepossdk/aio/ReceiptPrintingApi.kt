/*
 * Declares the receipt-printing API. A print request names a gateway transaction and a receipt
 * type, and its outcome is passed to the onResult callback as a PrintResult: either Success or one
 * of the listed failure kinds.
 */
package com.belrono.unifiedepossdk.aio

import com.belrono.unifiedepossdk.GatewayTransactionId

interface ReceiptPrintingApi {

    fun printReceipt(
        transactionId: GatewayTransactionId,
        receiptType: ReceiptType,
        onResult: (PrintResult) -> Unit,
    )

    enum class ReceiptType {
        Merchant,
        Customer,
    }

    enum class PrintResult {
        Success,
        FailureServerConnectionError,
        FailureOutOfPaper,
        FailureBusy,
        FailureOverheat,
        FailureCoverOpen,
        FailureOther,
    }
}
