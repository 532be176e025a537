package com.norvenex.paymentGateway.integration

/**
 * Shared contract for every gateway that PaymentGatewayFactory returns. Results arrive through
 * onResult typed as Any?, so callers must check the concrete type themselves. The Boolean returns
 * are separate from that callback. initialize and wipe take the same PaymentGatewayInitParams.
 * wipe and batchClose return nothing.
 */
interface IPaymentGateway {

    /**
     * Initializes the payment gateway SDK / terminal.
     *
     */
    fun initialize(
        params: PaymentGatewayInitParams,
        onResult: ((Any?) -> Unit)?
    )

    /**
     * Processes a payment transaction.
     *
     */
    fun processPayment(
        amount: Double,
        currency: String,
        tip: Double?,
        invoiceNumber: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean

    /**
     * Initiates a refund for a previous transaction.
     */
    fun refundPayment(
        transactionId: String,
        amount: Double,
        currency: String,
        onResult: ((Any?) -> Unit)?
    ):Boolean

    /**
     * Cancels the currently active payment / refund transaction.
     */
    fun cancelPayment(
        onResult: ((Any?) -> Unit)?): Boolean

    /**
     * Voids a payment transaction.
     *
     * Voiding cancels an authorization before it is captured or settled.
     * Void operations typically do not require a currency.
     *
     *
     */
    fun voidPayment(transactionId: String, onResult: ((Any?) -> Unit)?): Boolean

    /**
     * Wipes / resets the payment gateway SDK / terminal configuration.
     */
    fun wipe(params: PaymentGatewayInitParams)

    /**
     * Closes the current batch and finalizes all authorized transactions.
     *
     * Batch Close is used to:
     * - Settle all captured transactions
     * - Reconcile terminal transactions with the payment provider
     * - Prepare the terminal for a new batch cycle
     *
     */
    fun batchClose(onResult: ((Any?) -> Unit)?)

    /**
     * Adjusts the tip amount for an already authorized transaction.
     *
     * Tip adjustment is commonly used in card-present environments when
     * the final payment settlement happens after the initial authorization.
     *
     *
     */
    fun tipAdjustment(
        transactionId: String,
        tipAmount: Double,
        onResult: ((Any?) -> Unit)?
    ): Boolean
}
