/*
 * Prints a merchant or customer receipt for a payment or refund. It builds a PrintReceipt request,
 * sends it through the shared request sender inside the injected coroutine scope, and hands the
 * mapped outcome to a callback on the main thread. The request id comes from getRequestId and the
 * response mapping from toPrintResult, both defined alongside.
 */
package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.models.common.PaymentType
import co.braveno.epos.models.request.PrintReceipt
import co.braveno.epos.models.response.PrintReceiptResponse

import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.GatewayRefundId
import com.belrono.unifiedepossdk.GatewayTransactionId
import com.belrono.unifiedepossdk.aio.ReceiptPrintingApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AndroidAioReceiptPrintingApi(
    private val requestSender: AioLibRequestSender,
    private val scope: CoroutineScope
) : ReceiptPrintingApi {

    override fun printReceipt(
        transactionId: GatewayTransactionId,
        receiptType: ReceiptPrintingApi.ReceiptType,
        onResult: (result: ReceiptPrintingApi.PrintResult) -> Unit
    ) {
        // All work, including building the request id, happens inside the coroutine, so
        // printReceipt returns at once and the id's timestamp is taken when the coroutine runs.
        scope.launch {
            val requestId = transactionId.getRequestId()

            val transactionType = when (transactionId) {
                is GatewayPaymentId -> PaymentType.SALE
                is GatewayRefundId -> PaymentType.REFUND
            }


            val request = PrintReceipt(
                requestId = requestId,
                paymentType = transactionType,
                paymentReference = transactionId.id,
                receiptType = when (receiptType) {
                    ReceiptPrintingApi.ReceiptType.Merchant -> PrintReceipt.ReceiptType.MERCHANT
                    ReceiptPrintingApi.ReceiptType.Customer -> PrintReceipt.ReceiptType.CUSTOMER
                }
            )

            // Any response that is not a PrintReceiptResponse is reported to the callback as
            // FailureOther rather than thrown.
            when (val response = requestSender.request(request)) {
                is PrintReceiptResponse -> onResult.invokeOnUiThread(response.toPrintResult())
                else -> onResult.invokeOnUiThread(ReceiptPrintingApi.PrintResult.FailureOther)
            }
        }
    }

    /**
     * Posts the callback to the main dispatcher in a coroutine of its own, so it runs outside the
     * injected scope and only after this call returns.
     */
    private fun <T> ((T) -> Unit).invokeOnUiThread(result: T) {
        GlobalScope.launch(context = Dispatchers.Main) {
            this@invokeOnUiThread.invoke(result)
        }
    }
}
