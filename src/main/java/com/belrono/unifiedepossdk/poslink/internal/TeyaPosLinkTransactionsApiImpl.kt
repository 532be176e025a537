/*
 * Sends payments and refunds to the PosLink backend through PosLinkApi and hands callers
 * subscription objects straight away, while the network work runs in coroutines on the injected
 * scope. A payment returns a PaymentStateDispatcher at once; a background coroutine posts the
 * create-payment request under one idempotency key, retries network errors with backoff, then
 * moves the dispatcher to New with the paymentRequestId or to CommunicationFailed with a reason. A
 * refund fills a CompletableDeferred that RefundResultSubscriptionImpl awaits once per listener.
 * Both request helpers turn every thrown error except cancellation into a RequestFailure.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.GatewayRefundId
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription
import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi
import com.belrono.unifiedepossdk.poslink.internal.commons.exponentialBackOff
import com.belrono.unifiedepossdk.poslink.internal.network.PosLinkApi
import com.belrono.unifiedepossdk.poslink.internal.network.PosLinkIdempotencyKey
import com.belrono.unifiedepossdk.poslink.internal.network.RequestFailure
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CreatePaymentRequestDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CreatePaymentResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RefundPaymentRequestDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RefundPaymentResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RequestedAmountDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.sdkMinorUnitsToPosLinkMakePaymentMinorUnits
import com.belrono.unifiedepossdk.poslink.internal.network.toRequestFailure
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The scope is the parent of all background work started here, and eposInstanceId is copied into
 * each payment request even when null.
 */
class TeyaPosLinkTransactionsApiImpl internal constructor(
    private val posLinkApi: PosLinkApi,
    private val eposInstanceId: String?,
    val linkedDeviceDetails: LinkedDeviceDetails,
    internal val scope: CoroutineScope,
) : TeyaCommonTransactionsApi {

    override val type: TeyaCommonTransactionsApi.Type = TeyaCommonTransactionsApi.Type.PosLink

    override fun makePayment(transactionId: String, amount: Int, currency: String, tip: Int?): PaymentStateSubscription {
        logger.i("PosLinkEposIntegration | makePayment transactionId = $transactionId, amount = $amount, currency = $currency, tip = $tip")
        // The SupervisorJob is a child of the outer scope's Job, so cancelling the outer scope
        // cancels the dispatcher's work, while a failing child of this scope does not cancel its
        // siblings.
        val scope = CoroutineScope(this.scope.coroutineContext + SupervisorJob(this.scope.coroutineContext[Job]))
        val dispatcher = PaymentStateDispatcher(
            posLinkApi,
            transactionId,
            amount,
            tip,
            currency,
            scope,
        )
        // Amounts are converted before the coroutine starts, so the retry loop reuses the
        // converted values; a null tip is sent as 0.
        val posLinkAmount = amount.sdkMinorUnitsToPosLinkMakePaymentMinorUnits(currency)
        val posLinkTip = tip?.let { it.sdkMinorUnitsToPosLinkMakePaymentMinorUnits(currency) } ?: 0
        this.scope.launch {
            // The key is made once, outside the retry block, so every attempt for this payment
            // carries the same idempotency key.
            val key = PosLinkIdempotencyKey.generate()
            exponentialBackOff(3,
                    2.seconds,
                    // true when the result is final; only network errors are retried
                    {
                        // Only Err(NetworkError) counts as not final; Ok and Err(AuthRequired) or
                        // Err(UnexpectedServerError) stop the retries after that attempt.
                        when (it) {
                            is Err -> it.error != RequestFailure.NetworkError
                            is Ok -> true
                        }
                    }
            ) {
                makePosLinkPaymentRequest(transactionId, posLinkAmount, currency, posLinkTip, key)
            }.apply {
                // apply acts on whatever result exponentialBackOff returns, which is either the
                // first final result or the one it stops with.
                when (this) {
                    is Err -> {
                        val error = this.error
                        logger.i("PosLinkEposIntegration | makePayment transactionId = $transactionId, failed with error = $error")
                        // The when over RequestFailure is exhaustive, so a new RequestFailure
                        // variant will not compile until it gets a reason here; for example,
                        // AuthRequired becomes CommunicationFailedAuthRequired.
                        dispatcher.update {
                            it.copy(
                                    state = PaymentStateSubscription.PaymentState.CommunicationFailed,
                                    reason = when (error) {
                                        RequestFailure.NetworkError -> PaymentStateSubscription.PaymentStateReason.CommunicationFailedNetwork
                                        RequestFailure.UnexpectedServerError -> PaymentStateSubscription.PaymentStateReason.CommunicationFailedUnexpectedly
                                        RequestFailure.AuthRequired -> PaymentStateSubscription.PaymentStateReason.CommunicationFailedAuthRequired
                                    }
                            )
                        }
                    }
                    is Ok -> {
                        val value = this.value

                        logger.i("PosLinkEposIntegration | makePayment transactionId = $transactionId, success.")
                        // The id is stored before the state update, so anything that reacts to the
                        // New state can already read paymentRequestId.
                        dispatcher.paymentRequestId =
                                value.paymentRequestId
                        dispatcher.update {
                            it.copy(
                                    state = PaymentStateSubscription.PaymentState.New
                            )
                        }
                    }
                }
            }
        }
        // Returned before the request finishes; the caller sees later states only through the
        // dispatcher.
        return dispatcher
    }

    /**
     * Starts the refund in the background; the result is delivered to subscribers once it is known.
     */
    override fun refundPayment(paymentId: GatewayPaymentId, amount: Int, currency: String): RefundResultSubscription {
        // The deferred links the background refund to the subscription and is completed once with
        // the mapped result.
        val deferred = CompletableDeferred<RefundResultSubscription.ResultDetails>()
        val subscription = RefundResultSubscriptionImpl(deferred)

        // Runs on the class scope itself rather than a per-call child scope.
        scope.launch {
            val result = makeRefundInternal(paymentId, amount)
            deferred.complete(result.toRefundResult())
        }

        return subscription
    }

    internal suspend fun makePosLinkPaymentRequest(
            transactionId: String,
            posLinkAmount: Int,
            currency: String,
            posLinkTip: Int?,
            idempotencyKey: PosLinkIdempotencyKey,
    ): Result<CreatePaymentResponseDto, RequestFailure> {
        return try {
            // A null tip is sent as 0, which matches what makePayment already passes.
            val requestedAmount = RequestedAmountDto(currency, posLinkAmount, posLinkTip ?: 0)
            // The caller's transactionId travels as merchantReference, store and terminal ids come
            // from the linked device, and the transaction type is always SALE.
            val paymentRequest = CreatePaymentRequestDto(
                    eposInstanceId = eposInstanceId,
                    requestedAmount = requestedAmount,
                    merchantReference = transactionId,
                    storeId = linkedDeviceDetails.store.id,
                    terminalId = linkedDeviceDetails.terminal.id,
                    transactionType = "SALE"
            )

            val response = posLinkApi.makePayment(paymentRequest, idempotencyKey)
            Ok(response)
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so that cancelling the coroutine stops it instead of
            // turning into an Err value that the retry predicate would judge.
            throw ce
        } catch (t: Throwable) {
            // Any other throwable, including HTTP or parsing errors, is folded into one of the
            // RequestFailure cases by toRequestFailure.
            Err(toRequestFailure(t))
        }
    }

    internal suspend fun makeRefundInternal(
            paymentId: GatewayPaymentId,
            amount: Int,
    ): Result<RefundPaymentResponseDto, RequestFailure> {
        return try {
            // The amount is passed unchanged and only the raw id is taken from the
            // GatewayPaymentId wrapper.
            val response = posLinkApi.refundPayment(RefundPaymentRequestDto(paymentId.id, amount))
            Ok(response)
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            Err(toRequestFailure(t))
        }
    }

    private inner class RefundResultSubscriptionImpl(
            private val deferredResult: CompletableDeferred<RefundResultSubscription.ResultDetails>,
    ) : RefundResultSubscription {
        /**
         * Each subscribe starts its own coroutine, so several listeners all get the same awaited
         * result, and a listener that subscribes after completion still gets it.
         */
        override fun subscribe(listener: RefundResultSubscription.RefundResultListener) {
            // Main.immediate calls the listener on the main thread, without a further dispatch
            // when the caller is already there.
            scope.launch(Dispatchers.Main.immediate) {
                val result = deferredResult.await()
                listener.onRefundResult(result)
            }
        }
    }

    /**
     * Only a successful HTTP exchange yields a refund id; every Err gives a null id.
     */
    private fun Result<RefundPaymentResponseDto, RequestFailure>.toRefundResult(): RefundResultSubscription.ResultDetails {
        return when (this) {
            is Ok -> {
                val id = GatewayRefundId(this.value.id)
                val result = when (this.value.status) {
                    RefundPaymentResponseDto.Status.SUCCESSFUL -> RefundResultSubscription.Result.Success
                    RefundPaymentResponseDto.Status.FAILURE -> this.value.statusReason.toRefundResult()
                }

                RefundResultSubscription.ResultDetails(id, result)
            }
            is Err -> {
                // Only NetworkError stays distinct, for example to allow a retry; auth and
                // unexpected server errors both become Failed.
                val result = when (this.error) {
                    RequestFailure.NetworkError -> RefundResultSubscription.Result.NetworkError
                    RequestFailure.UnexpectedServerError -> RefundResultSubscription.Result.Failed
                    RequestFailure.AuthRequired -> RefundResultSubscription.Result.Failed
                }

                RefundResultSubscription.ResultDetails(null, result)
            }
        }
    }

    /**
     * A missing reason is treated like the generic failure reasons, so a FAILURE status with a
     * null statusReason yields Failed.
     */
    private fun RefundPaymentResponseDto.StatusReason?.toRefundResult(): RefundResultSubscription.Result {
        return when (this) {
            null,
            RefundPaymentResponseDto.StatusReason.ACCOUNT_DISABLED,
            RefundPaymentResponseDto.StatusReason.FORMAT_ERROR,
            RefundPaymentResponseDto.StatusReason.ISSUER_UNSUPPORTED,
            RefundPaymentResponseDto.StatusReason.MERCHANT_CONFIGURATION,
            RefundPaymentResponseDto.StatusReason.PIN_ERROR,
            RefundPaymentResponseDto.StatusReason.PIN_INVALID,
            RefundPaymentResponseDto.StatusReason.PIN_TRIES_EXCEEDED,
            RefundPaymentResponseDto.StatusReason.PROCESSOR_UNAVAILABLE,
            RefundPaymentResponseDto.StatusReason.RETRY,
            RefundPaymentResponseDto.StatusReason.SECURITY_VIOLATION,
            RefundPaymentResponseDto.StatusReason.TIMEOUT,
            RefundPaymentResponseDto.StatusReason.TRANSACTION_NOT_ALLOWED,
            RefundPaymentResponseDto.StatusReason.UNEXPECTED_PROCESSOR_RESPONSE,
            RefundPaymentResponseDto.StatusReason.OTHER -> RefundResultSubscription.Result.Failed

            // Only AMOUNT_INVALID maps to InvalidAmountOrPaymentId.
            RefundPaymentResponseDto.StatusReason.AMOUNT_INVALID -> RefundResultSubscription.Result.InvalidAmountOrPaymentId

            // Both limit and funds reasons collapse into AmountExceedsAllowed.
            RefundPaymentResponseDto.StatusReason.LIMITS_EXCEEDED,
            RefundPaymentResponseDto.StatusReason.INSUFFICIENT_FUNDS -> RefundResultSubscription.Result.AmountExceedsAllowed

            // Card, transaction and flagged-card refusals all surface as Declined.
            RefundPaymentResponseDto.StatusReason.CARD_DECLINED,
            RefundPaymentResponseDto.StatusReason.TRANSACTION_DECLINED,
            RefundPaymentResponseDto.StatusReason.FLAGGED_CARD -> RefundResultSubscription.Result.Declined
        }
    }
}
