/*
 * Connects the payment gateway interface to the PAX unified SDK through the shared
 * UnifiedAPISDKManager. initialize records the offline flag and sets up the manager.
 * processPayment, refundPayment and voidPayment each check that the manager is initialized,
 * register a listener that passes the SDK response to the caller's onResult, build a request and
 * pass it to startTrans. Their Boolean only tells whether the transaction started; the outcome
 * arrives later through onResult. The manager holds one listener, so a new call replaces the
 * callback of any call still pending.
 */
package com.norvenex.paymentGateway.integration.cba

import com.pax.unifiedsdk.message.OfflineMsg
import com.pax.unifiedsdk.message.RefundMsg
import com.pax.unifiedsdk.message.SaleMsg
import com.pax.unifiedsdk.message.VoidMsg
import com.norvenex.paymentGateway.integration.IPaymentGateway
import com.norvenex.paymentGateway.integration.PaymentGatewayInitParams
import kotlin.math.roundToLong

class CBAPaymentGateway : IPaymentGateway {

    /**
     * Assigned only when the manager initializes without throwing, and picks an offline request
     * over a sale request in processPayment.
     */
    private var isOfflineMode = false

    override fun initialize(params: PaymentGatewayInitParams, onResult: ((Any?) -> Unit)?) {
        // Any other params subtype is answered with the string result and never reaches the SDK.
        if (params !is PaymentGatewayInitParams.Cba) {
            onResult?.invoke("INVALID")
            return
        }

        // Results here are plain strings rather than UnifiedAPIBaseResponse, and a throwing
        // initialize leaves the earlier mode unchanged.
        runCatching {
            UnifiedAPISDKManager.initialize(params.context)
            isOfflineMode = params.isOffline
        }.onSuccess {
            onResult?.invoke("SUCCESS")
        }.onFailure {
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
        // Returns false without calling onResult when the manager lacks a context or SDK handle.
        if (!UnifiedAPISDKManager.isInitialized()) return false

        // Set before startTrans because the manager clears it if the start fails and calls it once
        // when the result comes back.
        UnifiedAPISDKManager.setResultListener { response ->
            onResult?.invoke(response)
        }
        val request = if (isOfflineMode) {
            OfflineMsg.Request().apply {
                // Converts to minor units, rounding to the nearest unit.
                setAmount((amount * 100).roundToLong())
                // A null tip means setTipAmount is not called at all; a tip of 0.125 becomes 12.5
                // and rounds up to 13.
                if (tip != null) {
                    setTipAmount((tip * 100).roundToLong())
                }
                setCategory("android.pax.payment.offline")
            }
        } else {
            SaleMsg.Request().apply {
                setAmount((amount * 100).roundToLong())
                if (tip != null) {
                    setTipAmount((tip * 100).roundToLong())
                }
                setCategory("android.pax.payment.sale")
            }
        }

        return UnifiedAPISDKManager.startTrans(request)
    }

    override fun cancelPayment(onResult: ((Any?) -> Unit)?): Boolean {
        // Only reports the cancellation to the caller; nothing is sent to the terminal.
        onResult?.invoke(
            UnifiedAPIBaseResponse(
                UnifiedAPIResultState.CANCELED,
                "Canceled by POS"
            )
        )
        return true
    }

    override fun refundPayment(
        transactionId: String,
        amount: Double,
        currency: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        if (!UnifiedAPISDKManager.isInitialized()) return false

        UnifiedAPISDKManager.setResultListener { response ->
            onResult?.invoke(response)
        }
        val request = RefundMsg.Request().apply {
            setAmount((amount * 100).roundToLong())
            setCategory("android.pax.payment.refund")
        }
        return UnifiedAPISDKManager.startTrans(request)
    }

    override fun voidPayment(transactionId: String, onResult: ((Any?) -> Unit)?): Boolean {
        if (!UnifiedAPISDKManager.isInitialized()) return false

        UnifiedAPISDKManager.setResultListener { response ->
            onResult?.invoke(response)
        }
        val request = VoidMsg.Request().apply {
            // transactionId must be a decimal integer string, so "000123" gives voucher 123, while
            // a non-numeric value makes toInt throw NumberFormatException.
            setVoucherNo(transactionId.toInt())
            setCategory("android.pax.payment.void")
        }
        return UnifiedAPISDKManager.startTrans(request)
    }

    override fun tipAdjustment(transactionId: String, tipAmount: Double, onResult: ((Any?) -> Unit)?): Boolean {
        TODO("Not yet implemented")
    }

    override fun wipe(params: PaymentGatewayInitParams) {
        TODO("Not yet implemented")
    }

    override fun batchClose(onResult: ((Any?) -> Unit)?) {
        TODO("Not yet implemented")
    }
}
