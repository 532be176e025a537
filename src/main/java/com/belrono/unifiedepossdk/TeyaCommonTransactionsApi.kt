package com.belrono.unifiedepossdk

/**
 * Payments and refunds both take Int amounts in minor units, so 12.50 in a two-decimal currency is
 * passed as 1250.
 */
interface TeyaCommonTransactionsApi {
    /**
     * Reported through type, so callers can tell which provider kind backs this API.
     */
    enum class Type {
        PosLink,
        AllInOne,
    }

    /**
     * Make payment with given amount. Returns subscription. To get payment result developer needs to call
     * [PaymentStateSubscription.subscribe]
     *
     * @param transactionId EPOS-provided ID of the transaction
     * @param amount Amount in minor units
     * @param currency Currency code in ISO 4217 format
     * @param tip Optional tip amount
     * @return PaymentStateSubscription
     *
     */
    fun makePayment(
        transactionId: String,
        amount: Int,
        currency: String,
        tip: Int?,
    ): PaymentStateSubscription

    /**
     * Refund payment
     *
     * @param amount Amount in minor units
     * @param currency Currency code in ISO 4217 format
     * @param paymentId Gateway ID of the payment to refund
     */
    fun refundPayment(
        paymentId: GatewayPaymentId,
        amount: Int,
        currency: String,
    ): RefundResultSubscription

    /**
     * Get type of the current API provider.
     */
    val type: Type
}
