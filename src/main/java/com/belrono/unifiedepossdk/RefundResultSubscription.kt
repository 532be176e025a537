/*
 * Reports a refund's outcome: each listener given to subscribe receives ResultDetails, which pairs
 * a Result with a gateway refund id that may be null.
 */
package com.belrono.unifiedepossdk

interface RefundResultSubscription {

    fun subscribe(listener: RefundResultListener)

    enum class Result {
        Success,
        InvalidAmountOrPaymentId,
        AmountExceedsAllowed,
        Declined,
        NetworkError,
        Cancelled,
        Failed,
    }

    data class ResultDetails(
        val gatewayRefundId: GatewayRefundId?,
        val result: Result,
    )

    fun interface RefundResultListener {
        fun onRefundResult(refundResult: ResultDetails)
    }
}
