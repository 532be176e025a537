package com.belrono.unifiedepossdk.aio

import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.GatewayTransactionId
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription

/**
 * Receives only sale, refund and receipt responses that arrive while nothing awaits them; other
 * response types never reach this listener.
 */
interface MissedResponseListener {

    /** When a refund receives a response but there are no API subscribers */
    fun onMissedRefundResponse(gatewayPaymentId: GatewayPaymentId, result: RefundResultSubscription.ResultDetails)

    /** When a receipt request receives a response but there are no API subscribers */
    fun onMissedReceiptResponse(gatewayTransactionId: GatewayTransactionId, result: ReceiptPrintingApi.PrintResult)

    /** When a payment receives a response but there are no API subscribers */
    fun onMissedPaymentResponse(eposTransactionId: String, finalState: PaymentStateSubscription.PaymentStateDetails)
}
