/*
 * Adapts the Payable SDK to IPaymentGateway. initialize passes the credentials to
 * PayableDEVSDKManager, and processPayment then starts a sale through it, passing the outcome to
 * the caller's callback. Refund, void, batch close, tip adjustment and wipe throw
 * NotImplementedError when called.
 */
package com.norvenex.paymentGateway.integration.payable.dev

import com.payable.sdk.PayableListener
import com.payable.sdk.PayableSale
import com.norvenex.paymentGateway.integration.IPaymentGateway
import com.norvenex.paymentGateway.integration.PaymentGatewayInitParams

class PayableDEVPaymentGateway: IPaymentGateway {
    override fun initialize(params: PaymentGatewayInitParams, onResult: ((Any?) -> Unit)?) {
        // Only PayableDEV params are accepted; any other kind reports "FAILED" without touching
        // the SDK manager.
        if (params is PaymentGatewayInitParams.PayableDEV) {
            PayableDEVSDKManager.initialize(
                params.activity,
                params.clientId,
                params.clientName,
                params.apiKey
            )
            // "SUCCESS" is reported as soon as the client is created; no response from Payable is
            // awaited.
            onResult?.invoke("SUCCESS")
        } else {
            onResult?.invoke("FAILED")
        }
    }

    override fun processPayment(
        amount: Double,
        currency: String,
        tip: Double?,
        invoiceNumber: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        // Without a client this returns false and never invokes onResult.
        if (!PayableDEVSDKManager.isInitialized) return false

        val payableSale = PayableSale(amount, 10)
        // The invoice number travels with the sale as its order tracking value.
        payableSale.setOrderTracking(invoiceNumber)
        PayableDEVSDKManager.startPayment(payableSale, object : PayableListener {
            override fun onPaymentSuccess(payableSale: PayableSale?) {
                // Success and failure both deliver the sale, or an empty string when the SDK
                // passes null, so the callback must inspect the sale to tell them apart.
                onResult?.invoke(payableSale ?: "")
            }

            override fun onPaymentFailure(payableSale: PayableSale?) {
                onResult?.invoke(payableSale ?: "")
            }

            override fun onPaymentStart(payableSale: PayableSale?): Boolean {
                return true
            }
        })
        // True only means the sale was handed to the SDK; the result arrives later through the
        // listener.
        return true
    }

    override fun refundPayment(
        transactionId: String,
        amount: Double,
        currency: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        TODO("Not yet implemented")
    }

    override fun voidPayment(transactionId: String, onResult: ((Any?) -> Unit)?): Boolean {
        TODO("Not yet implemented")
    }

    override fun batchClose(onResult: ((Any?) -> Unit)?) {
        TODO("Not yet implemented")
    }

    override fun tipAdjustment(
        transactionId: String,
        tipAmount: Double,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        TODO("Not yet implemented")
    }

    override fun cancelPayment(onResult: ((Any?) -> Unit)?): Boolean {
        // Nothing is sent to the SDK; the callback just receives this message.
        onResult?.invoke("Canceled by POS")
        return true
    }

    override fun wipe(params: PaymentGatewayInitParams) {
        TODO("Not yet implemented")
    }
}
