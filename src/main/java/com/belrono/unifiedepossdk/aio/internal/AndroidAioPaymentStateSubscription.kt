/*
 * Tracks one sale payment as a state flow that starts Pending, and relays each change to listeners
 * on the main dispatcher. pay sends the sale request in the shared scope, sets InProgress once the
 * request is sent, then stores the outcome built from the response. Each subscribe starts a
 * collector job in that scope, and the scope is cancelled once every collector has finished after
 * a final state.
 */
package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.models.request.SalePayment
import co.braveno.epos.models.response.SalePaymentResponse
import co.braveno.epos.models.common.Currency as AioCurrency

import com.belrono.finance.models.Currency
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.PaymentStateSubscription.CancellationResult
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentState
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateChangeListener
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateDetails
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateReason
import com.belrono.unifiedepossdk.aio.TeyaAllInOneSDK

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.update

/**
 * PaymentStateSubscription implementation for the AIO SDK.
 *
 * The payment operation is triggered via pay() and its outcome is taken from the
 * response returned by the AioLibRequestSender.
 */
internal class AndroidAioPaymentStateSubscription(
    private val requestSender: AioLibRequestSender,
    private val eposTransactionId: String,
    private val scope: CoroutineScope,
    amount: Int,
    currency: String,
    tip: Int?
) : PaymentStateSubscription {

    /**
     * Source for currentState and all collectors; as a StateFlow it holds only the latest value,
     * so a slow collector may skip an intermediate state but always sees the newest.
     */
    private val paymentState = MutableStateFlow(
        PaymentStateDetails(
            eposTransactionId = eposTransactionId,
            amount = amount,
            tip = tip,
            currency = currency,
            state = PaymentState.Pending,
            reason = null,
        )
    )
    /**
     * One collector job per listener; each job's completion handler removes its own entry.
     */
    private val subscriberJobs = mutableMapOf<PaymentStateChangeListener, Job>()

    override val currentState: PaymentStateDetails
        get() = paymentState.value

    override fun subscribe(listener: PaymentStateChangeListener): PaymentStateSubscription {
        // An inactive scope means collection is over, so the listener gets the current snapshot
        // once and is not registered.
        if (!scope.isActive) {
            TeyaAllInOneSDK.logger.i("AndroidAioPaymentStateSubscription | subscribe called -> already in final state")
            onUiThread { listener.onPaymentStateChanged(paymentState.value) }
            return this
        }
        val subscriberJob = scope.launch {
            paymentState
                .transformWhile {
                    emit(it)
                    it.state.isFinal.not()
                }
                .collect {
                    onUiThread { listener.onPaymentStateChanged(it) }
                }
        }
        subscriberJobs[listener] = subscriberJob
        // Runs on normal end or cancellation; removal comes first so the emptiness check counts
        // only the other listeners.
        subscriberJob.invokeOnCompletion {
            subscriberJobs.remove(listener)
            // Only a normal finish may cancel the scope, since that also cancels a pay coroutine
            // still in flight.
            if (!subscriberJob.isCancelled && subscriberJobs.isEmpty()) {
                TeyaAllInOneSDK.logger.i("AndroidAioPaymentStateSubscription | all done -> cancelling scope")
                scope.cancel()
            }
            // Cancellation comes from unsubscribe or from cancelling the scope; the listener then
            // gets one closing callback flagged wasUnsubscribed.
            if (subscriberJob.isCancelled) {
                TeyaAllInOneSDK.logger.i("AndroidAioPaymentStateSubscription | subscriber cancelled, calling one last time with wasUnsubscribed = true")
                onUiThread {
                    listener.onPaymentStateChanged(
                        currentState.copy(wasUnsubscribed = true)
                    )
                }
            }
        }
        return this
    }

    override fun unsubscribe(listener: PaymentStateChangeListener) {
        TeyaAllInOneSDK.logger.i("AndroidAioPaymentStateSubscription | unsubscribe called $listener")
        // Unknown listeners are ignored; cleanup and the closing callback happen in the job's
        // completion handler.
        subscriberJobs[listener]?.cancel()
    }

    override fun unsubscribeAll() {
        TeyaAllInOneSDK.logger.i("AndroidAioPaymentStateSubscription | unsubscribeAll called")
        subscriberJobs.keys.forEach { unsubscribe(it) }
    }

    override fun cancelPayment(onResult: (CancellationResult) -> Unit) {
        // Always reports NotSupported, posted to the main dispatcher.
        onUiThread { onResult(CancellationResult.NotSupported) }
    }

    fun pay(amount: Int, currency: String, tip: Int?) {
        val domainCurrency = Currency.valueOf(currency)
        val amountDecimal = sdkMinorUnitsToAioBigDecimal(amount, domainCurrency)
        // A missing tip is sent as zero.
        val tipDecimal = tip?.let { sdkMinorUnitsToAioBigDecimal(it, domainCurrency) } ?: BigDecimal.ZERO

        // If the scope is already cancelled, this body never runs and the state stays as it was.
        scope.launch {
            val response = requestSender.request(
                SalePayment(
                    aioRequestIdFromEposTransactionId(eposTransactionId),
                    amountDecimal,
                    AioCurrency(
                        currency,
                        domainCurrency.numericCode.toString(),
                        domainCurrency.uiExponent
                    ),
                    tipDecimal,
                    null
                )
            ) {
                // Once the request is sent the payment is considered in progress
                paymentState.update { it.copy(state = PaymentState.InProgress) }
            }
            // Any other response type keeps the amounts but marks the payment CommunicationFailed.
            val newState = when (response) {
                is SalePaymentResponse -> response.toPaymentStateDetails(eposTransactionId)
                else -> currentState.copy(
                    state = PaymentState.CommunicationFailed,
                    reason = PaymentStateReason.CommunicationFailedUnexpectedly
                )
            }
            paymentState.update { newState }
        }
    }

    /**
     * Runs [onResult] on the main thread/dispatcher.
     */
    private fun onUiThread(onResult: () -> Unit) {
        // GlobalScope keeps callbacks apart from the payment scope, so they still reach the main
        // thread after that scope is cancelled.
        GlobalScope.launch(Dispatchers.Main) { onResult() }
    }
}
