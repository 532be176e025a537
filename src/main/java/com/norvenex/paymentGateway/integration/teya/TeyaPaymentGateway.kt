/*
 * Connects the IPaymentGateway interface to the Teya transactions API held by TeyaSDKManager.
 * initialize and wipe both run the manager's setup again. The payment, refund and cancel calls
 * first check isInitialized and return false if setup is not complete. processPayment stores its
 * subscription as the manager's active one, which is how a later cancelPayment reaches it. Results
 * go to the caller's onResult as raw SDK objects, and Double amounts are rounded to integer minor
 * units.
 */
package com.norvenex.paymentGateway.integration.teya

import android.content.pm.PackageManager
import com.norvenex.paymentGateway.integration.IPaymentGateway
import com.norvenex.paymentGateway.integration.PGClearAction
import com.norvenex.paymentGateway.integration.PaymentGatewayInitParams
import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription
import java.util.UUID

class TeyaPaymentGateway : IPaymentGateway {

    /**
     * Only Teya params start setup. onResult then gets the linked device details on success or
     * null on failure, and any other params type gets the string "Invalid".
     */
    override fun initialize(params: PaymentGatewayInitParams, onResult: ((Any?) -> Unit)?) {
        if (params is PaymentGatewayInitParams.Teya) {
            TeyaSDKManager.initialize(
                isProduction = params.isProduction,
                clientId = params.clientId,
                clientSecret = params.clientSecret,
                eposInstanceId = params.eposInstanceId,
                logger = params.logger,
                onSuccess = {
                    onResult?.invoke(TeyaSDKManager.teyaPosLinkSDK.linkedDeviceDetails)
                },
                onFailure = {
                    onResult?.invoke(null)
                }
            )
        } else {
            onResult?.invoke("Invalid")
        }
    }

    /**
     * The amount sent includes the tip. For example, amount 10.00 with tip 1.50 sends round(11.50
     * * 100) = 1150 and tip 150. A null tip adds 0.0 and sends a null tip.
     */
    override fun processPayment(
        amount: Double,
        currency: String,
        tip: Double?,
        invoiceNumber: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        if (!TeyaSDKManager.isInitialized()) {
            return false
        }

        // Amounts are sent in minor units (cents)
        val paymentSubscription =
            TeyaSDKManager.teyaIntegration?.makePayment(
                transactionId = UUID.randomUUID().toString(),
                amount = Math.round((amount + (tip ?: 0.0)) * 100).toInt(),
                currency = currency,
                tip = tip?.let { Math.round(it * 100).toInt() }
            )

        // This is stored before subscribing so that cancelPayment can target this payment. It
        // replaces any earlier subscription.
        TeyaSDKManager.updateActiveSubscription(paymentSubscription)

        val listener = object :
            PaymentStateSubscription.PaymentStateChangeListener {
            override fun onPaymentStateChanged(state: PaymentStateSubscription.PaymentStateDetails) {
                // States flagged as unsubscribed are dropped. Every other state, including
                // intermediate ones, goes to onResult.
                if (!state.wasUnsubscribed) {
                    onResult?.invoke(state)

                    // Listening stops at a final state or at Cancelling, so states that follow
                    // Cancelling are not forwarded.
                    if (state.isFinal || state.state == PaymentStateSubscription.PaymentState.Cancelling) {
                        paymentSubscription?.unsubscribe(this)
                    }
                }
            }
        }

        paymentSubscription?.subscribe(listener)

        // true only means the payment was requested. The outcome arrives through onResult.
        return true
    }

    override fun refundPayment(
        transactionId: String,
        amount: Double,
        currency: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean {

        if (!TeyaSDKManager.isInitialized()) {
            return false
        }

        // Rounded to minor units, so 4.99 becomes 499. The listener is never unsubscribed, and
        // each result it gets goes to onResult.
        val refundPayment: RefundResultSubscription? =
            TeyaSDKManager.teyaIntegration?.refundPayment(
                paymentId = GatewayPaymentId(id = transactionId),
                amount = Math.round(amount * 100).toInt(),
                currency = currency
            )

        refundPayment?.subscribe(object : RefundResultSubscription.RefundResultListener {
            override fun onRefundResult(refundResult: RefundResultSubscription.ResultDetails) {
                onResult?.invoke(refundResult)
            }

        })


        return true
    }

    override fun voidPayment(transactionId: String, onResult: ((Any?) -> Unit)?): Boolean {
        TODO("Not yet implemented")
    }

    override fun cancelPayment(onResult: ((Any?) -> Unit)?): Boolean {

        if (!TeyaSDKManager.isInitialized()) {
            return false
        }
        // Cancels the payment last stored by processPayment. If none is stored, the method returns
        // false, and the cancel callback's value goes to onResult.
        TeyaSDKManager.activePaymentSubscription?.let {
            it.cancelPayment {
                onResult?.invoke(it)
            }
        }?:return false
        return true
    }

    override fun tipAdjustment(
        transactionId: String,
        tipAmount: Double,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        TODO("Not yet implemented")
    }

    override fun batchClose(onResult: ((Any?) -> Unit)?) {
        TODO("Not yet implemented")
    }

    /**
     * Sets the SDK up again with the given credentials. Once setup succeeds, it clears the device
     * link or the user authentication, depending on pgClearAction. Any other action throws
     * NameNotFoundException inside the success callback. Setup failure and non-Teya params do
     * nothing.
     */
    override fun wipe(params: PaymentGatewayInitParams) {

        if (params is PaymentGatewayInitParams.Teya) {
            TeyaSDKManager.initialize(
                isProduction = params.isProduction,
                clientId = params.clientId,
                clientSecret = params.clientSecret,
                eposInstanceId = params.eposInstanceId,
                logger = params.logger,
                onSuccess = {
                    when (params.pgClearAction) {
                        PGClearAction.CLEAR_DEVICE_LINK -> TeyaSDKManager.teyaPosLinkSDK.clearDeviceLink()
                        PGClearAction.CLEAR_AUTH_USER -> TeyaSDKManager.teyaPosLinkSDK.clearUserAuth()
                        else -> throw PackageManager.NameNotFoundException()
                    }
                },
                onFailure = {}
            )
        }


    }
}
