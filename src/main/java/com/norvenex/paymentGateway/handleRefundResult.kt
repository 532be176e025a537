/*
 * Logs a refund and reports its outcome. The gateway is found from the log's device ID, and the
 * refund details are packed into JSON. A REFUND log is saved only when a gateway exists, and
 * success needs both that and a status of "SUCCESS". The callback then runs on the main
 * dispatcher, and the parent scope is cancelled last.
 */
package com.norvenex.paymentGateway

import com.norvenex.models.Receipt1
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.util.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun handleRefundResult(
    transactionLog: PaymentGatewayLog,
    refundAmount: Double,
    currency: String,
    receipt1: Receipt1,
    cashierName: String,
    status: String,
    paymentResult: PGResponseStateDetails,
    parentScope: CoroutineScope,
    resultCallback: (Boolean, String?, String?) -> Unit
) {
    val gateway = ServiceLocator.pgRefundUseCase.paymentGatewayByDeviceID(
        transactionLog.pgDeviceId
    )

    val paymentResolve = JsonUtils.createJson(
        "refundAmount" to refundAmount,
        "currency" to currency,
        "paymentGateway" to gateway,
        "mainInvoiceNumber" to receipt1.mainInvoiceNumber,
        "cashierName" to cashierName
    )
    val dateTime = Utility.getDateTime()

    // Without a configured gateway the refund is not logged and counts as failed
    val isSuccess = if (gateway == null) {
        false
    } else {
        ServiceLocator.pgPaymentUseCase.savePaymentTransactionLogs(
            status,
            gateway,
            null,
            paymentResult,
            receipt1.mainInvoiceNumber,
            cashierName,
            paymentResolve,
            dateTime,
            "REFUND",
            "",
            transactionLog
        )

        // Status is compared exactly, so "success" or "FAILED" counts as unsuccessful.
        status == "SUCCESS"
    }

    // The callback gets the status and the result's error text whatever isSuccess is.
    withContext(Dispatchers.Main) {
        resultCallback(
            isSuccess,
            status,
            paymentResult.outcome.error
        )
    }

    // Cancelled only after the callback returns, so delivery is not cut short; other work in
    // parentScope stops too.
    parentScope.cancel()
}
