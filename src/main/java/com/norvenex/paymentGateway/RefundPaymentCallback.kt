/*
 * Hands each refund result the gateway reports to handleRefundResult in a coroutine on
 * parentScope, along with the refund details fixed at construction. The caller learns the outcome
 * only through resultCallback, which is forwarded unchanged.
 */
package com.norvenex.paymentGateway

import com.norvenex.models.Receipt1
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefundPaymentCallback(
    private val parentScope: CoroutineScope,
    private val transactionLog: PaymentGatewayLog,
    private val refundAmount: Double,
    private val currency: String,
    private val receipt1: Receipt1,
    private val cashierName: String,
    private val resultCallback: (success: Boolean, status: String?, message: String?) -> Unit
) : PaymentCallback {
    override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
        // onResult returns right away. If parentScope is already cancelled, handleRefundResult never
        // runs and resultCallback is never invoked.
        parentScope.launch {
            // Each call to onResult launches its own coroutine, so repeated results run
            // handleRefundResult once per call; parentScope is passed on as well.
            handleRefundResult(
                transactionLog = transactionLog,
                refundAmount = refundAmount,
                currency = currency,
                receipt1 = receipt1,
                cashierName = cashierName,
                status = status,
                paymentResult = paymentResult,
                parentScope = parentScope,
                resultCallback = resultCallback
            )
        }
    }
}
