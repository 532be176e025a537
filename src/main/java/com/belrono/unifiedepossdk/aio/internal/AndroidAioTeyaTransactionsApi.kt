package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.models.request.RefundPayment
import co.braveno.epos.models.response.RefundPaymentResponse

import com.belrono.finance.models.Currency
import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription.RefundResultListener
import com.belrono.unifiedepossdk.RefundResultSubscription.ResultDetails
import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AndroidAioTeyaTransactionsApi(
    private val requestSender: AioLibRequestSender,
    private val scope: CoroutineScope
) : TeyaCommonTransactionsApi {

    override val type: TeyaCommonTransactionsApi.Type = TeyaCommonTransactionsApi.Type.AllInOne

    override fun makePayment(
        transactionId: String,
        amount: Int,
        currency: String,
        tip: Int?
    ): PaymentStateSubscription {

        // The Job of scope stays the parent, so cancelling scope still cancels this payment.
        val paymentStateSubscription = AndroidAioPaymentStateSubscription(
            requestSender = requestSender,
            transactionId = transactionId,
            // child scope whose failures don't cancel the parent
            scope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job])),
            totalAmount = amount,
            currency = currency,
            tip = tip
        )
        // The payment starts before the caller receives the subscription.
        paymentStateSubscription.pay(amount, currency, tip)

        return paymentStateSubscription
    }

    override fun refundPayment(
        paymentId: GatewayPaymentId,
        amount: Int,
        currency: String
    ): RefundResultSubscription {
        // Completed once with the refund outcome, so every subscriber awaits the same value.
        val deferredResultDetails: CompletableDeferred<ResultDetails> = CompletableDeferred()

        class RefundResultSubscriptionImpl(
            val deferredResult: CompletableDeferred<ResultDetails>
        ) : RefundResultSubscription {
            override fun subscribe(listener: RefundResultListener) {
                // If subscribe is called on the main thread after the result is ready, the
                // listener runs before subscribe returns. If scope is cancelled before the result,
                // the listener is never called.
                scope.launch(Dispatchers.Main.immediate) {
                    listener.onRefundResult(deferredResult.await())
                }
            }
        }

        val resultSubscription: RefundResultSubscription = RefundResultSubscriptionImpl(deferredResultDetails)

        val teyaCurrency = Currency.valueOf(currency)
        // Converted on the calling thread, before any request is launched.
        val aioAmount = sdkMinorUnitsToAioBigDecimal(amount, teyaCurrency)

        scope.launch {

            // The request id and reference both come from paymentId, which ties this refund to the
            // payment being refunded.
            val response = requestSender.request(
                request = RefundPayment(
                    requestId = gatewayPaymentIdToAioRequestId(paymentId),
                    isNonRefundable = false,
                    amount = aioAmount,
                    currency = co.braveno.epos.models.common.Currency(
                        currency,
                        teyaCurrency.numericCode.toString(),
                        teyaCurrency.uiExponent
                    ),
                    reference = paymentId.id
                )
            )

            val resultDetails = when (response) {
                is RefundPaymentResponse -> response.toRefundResultDetails()
                else -> {
                    // Any other response counts as a failed refund with no refund id.
                    ResultDetails(
                        refundId = null, result = RefundResultSubscription.Result.Failed
                    )
                }
            }
            deferredResultDetails.complete(resultDetails)
        }

        return resultSubscription
    }
}
