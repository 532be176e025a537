/*
 * Receives every response from the integration library and routes it to coroutines awaiting that
 * request id, keeping a per-id count of active awaiters. awaitResponseFor adds to that count when
 * it subscribes to the shared flow and removes from it when it finishes or is cancelled.
 * onResponse uses the count to decide whether a sale, refund or receipt response goes to the flow
 * or to the MissedResponseListener.
 */
package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.integrationlib.EposResponseListener
import co.braveno.epos.models.response.EposDisabledResponse
import co.braveno.epos.models.response.LibrariesVersionMismatch
import co.braveno.epos.models.response.PayAppBusy
import co.braveno.epos.models.response.PayAppConfigResponse
import co.braveno.epos.models.response.PayAppNotConfiguredError
import co.braveno.epos.models.response.PrintReceiptResponse
import co.braveno.epos.models.response.RefundPaymentResponse
import co.braveno.epos.models.response.ResponseModel
import co.braveno.epos.models.response.ReverseLastPaymentResponse
import co.braveno.epos.models.response.SalePaymentResponse
import com.belrono.unifiedepossdk.aio.MissedResponseListener
import com.belrono.unifiedepossdk.aio.TeyaAllInOneSDK
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import java.util.concurrent.ConcurrentHashMap

internal class AioLibResponseListener(
    private val missedResponseListener: MissedResponseListener,
) : EposResponseListener, AioResponsePublisher {

    companion object {
        const val INITIAL_CONFIG_REQUEST_ID = "initial-config-request"
    }

    /**
     * Responses are emitted here for subscribers awaiting them. Sale, refund and receipt
     * responses that arrive while no subscriber awaits their request id are passed to the
     * [MissedResponseListener] instead.
     */
    private val _responses = MutableSharedFlow<ResponseModel>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /**
     * Maps a request id to the number of coroutines currently awaiting it. An id is present only
     * while its count is at least 1.
     */
    private val awaitedRequestIds = ConcurrentHashMap<String, Int>()

    override fun onResponse(response: ResponseModel) {
        TeyaAllInOneSDK.logger.d("onResponse SUBS '${_responses.subscriptionCount.value}', response: $response")

        // Responses to the initial config request are only logged. They reach neither awaiters nor
        // the missed-response listener.
        when (response.requestId) {
            INITIAL_CONFIG_REQUEST_ID -> {
                TeyaAllInOneSDK.logger.i("Got response from initial config request: $response")
                return
            }

            else -> Unit
        }

        // Error-type responses are emitted with no awaiter check. They reach only a coroutine
        // awaiting their id and are otherwise lost.
        when (response) {
            is PayAppConfigResponse -> Unit
            is ReverseLastPaymentResponse -> Unit
            is EposDisabledResponse,
            is LibrariesVersionMismatch,
            is PayAppBusy,
            is PayAppNotConfiguredError,
            -> _responses.tryEmit(response)
            is PrintReceiptResponse,
            is RefundPaymentResponse,
            is SalePaymentResponse,
            -> {
                // Checks for an awaiter of this request id instead of tryEmit's result, because
                // with replay 0 and no matching subscriber the value is discarded.
                if (response.requestId?.let { awaitedRequestIds.containsKey(it) } == true) {
                    _responses.tryEmit(response)
                } else {
                    when (response) {
                        is RefundPaymentResponse -> {
                            missedResponseListener.onMissedRefundResponse(
                                gatewayPaymentId = response.toGatewayPaymentId(),
                                result = response.toRefundResultDetails(),
                            )
                        }

                        is PrintReceiptResponse -> {
                            missedResponseListener.onMissedReceiptResponse(
                                gatewayTransactionId = response.toGatewayTransactionId(),
                                result = response.toPrintResult(),
                            )
                        }

                        is SalePaymentResponse -> {
                            // The EPOS request id serves both as the reported transaction id and
                            // as input to the payment state details.
                            val s = response.toEposRequestId()
                            missedResponseListener.onMissedPaymentResponse(
                                eposTransactionId = s,
                                finalState = response.toPaymentStateDetails(s),
                            )
                        }

                        else -> error("logical error, should not reach here: $response")
                    }
                }
            }
        }
    }

    /**
     * Suspends until a response with this request id is emitted, then returns it. If several
     * awaiters share an id, each receives the same response.
     */
    override suspend fun awaitResponseFor(requestId: String): ResponseModel {
        var registered = false
        return try {
            _responses.onSubscription {
                // Counting inside onSubscription makes the id visible to onResponse only once this
                // collector is attached to the flow, so an emission chosen because of the count
                // has a subscriber to receive it.
                awaitedRequestIds.merge(requestId, 1) { a, b -> a + b }
                registered = true
            }.first { it.requestId == requestId }
        } finally {
            // The flag stops a cancellation that happens before subscription from decrementing a
            // count this call never incremented.
            if (registered) {
                // Decrements the count and removes the id at zero. For example, two awaiters on
                // "r1" give 2, the first to finish leaves 1, and the second removes the key.
                awaitedRequestIds.computeIfPresent(requestId) { _, n -> if (n > 1) n - 1 else null }
            }
        }
    }
}
