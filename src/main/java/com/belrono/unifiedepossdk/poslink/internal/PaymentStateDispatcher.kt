/*
 * Holds one payment's state in a state flow, polls the PosLink backend for status while at least
 * one listener is subscribed, and lets callers cancel the payment. The request id arrives once
 * through the paymentRequestId setter and completes a deferred. The init block watches the flow's
 * collector count and starts or stops a polling coroutine, which waits on that deferred before
 * fetching. Polling fetches with retries on network errors, maps backend DTOs to SDK types and
 * pushes the result through update. Each subscriber has a job that collects until a final state,
 * and the last job to finish normally cancels the whole scope. Concurrent cancel calls share one
 * in-flight request.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.getOrNull
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.merge
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.runCatching
import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.PaymentStateSubscription.CancellationResult
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateChangeListener
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateDetails
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateReason
import com.belrono.unifiedepossdk.poslink.internal.commons.exponentialBackOff
import com.belrono.unifiedepossdk.poslink.internal.network.PosLinkApi
import com.belrono.unifiedepossdk.poslink.internal.network.RequestFailure
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CardBrandDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CardDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CardTypeDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.EntryModeDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.PaymentRequestStatusDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.PaymentRequestStatusReasonDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RetrievePaymentRequestResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.VerificationMethodDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.posLinkMakePaymentMinorUnitsToSdkMinorUnits
import com.belrono.unifiedepossdk.poslink.internal.network.toRequestFailure
import com.belrono.unifiedepossdk.poslink.internal.ui.TeyaPosLinkPaymentInProgressUiInternal

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.update

/**
 * Payment State Dispatcher is the component responsible for:
 * - Holding the current payment state
 * - Polling for updates of the payment state
 * - Exposing API to interact with the payment, subscribing to its state updates, canceling it etc.
 */
internal class PaymentStateDispatcher(
    private val posLinkApi: PosLinkApi,
    private val eposTransactionId: String,
    amount: Int,
    tip: Int?,
    currency: String,
    private val scope: CoroutineScope
) : PaymentStateSubscription {

    /**
     * Write-once: the first non-null value is kept and later assignments are ignored. Completing
     * the deferred releases a polling coroutine that may already be waiting for the id.
     */
    var paymentRequestId: String? = null
        set(value) {
            if (field != null) return
            field = value
            value?.let(paymentRequestIdDeferred::complete)
        }

    /**
     * In-flight cancel request shared by overlapping cancelPayment calls. The request's own
     * coroutine resets it to null when it finishes, so a later call sends a fresh request.
     */
    private var currentCancelJob: Deferred<CancellationResult>? = null
    /**
     * Set when the collector count goes from zero to non-zero, and cancelled and cleared when it
     * drops back to zero.
     */
    private var pollingJob: Job? = null

    /**
     * Completed only by the paymentRequestId setter and awaited by the polling coroutine.
     * Subscribing before the request exists therefore just parks the poll.
     */
    internal val paymentRequestIdDeferred = CompletableDeferred<String>()
    /**
     * Starts as Pending with the caller's amount, tip and currency. Backend responses may later
     * overwrite these in updateToState.
     */
    private val paymentState = MutableStateFlow(
        PaymentStateDetails(
            eposTransactionId = eposTransactionId,
            amount = amount,
            tip = tip,
            currency = currency,
            state = PaymentStateSubscription.PaymentState.Pending
        )
    )
    /**
     * One collecting job per listener. Entries are removed in each job's completion handler, not
     * in unsubscribe. Subscribing the same listener again replaces its entry.
     */
    private val subscriberJobs = mutableMapOf<PaymentStateChangeListener, Job>()

    override val currentState: PaymentStateDetails
        get() = paymentState.value

    /**
     * subscriptionCount counts active collectors of the flow, which are the subscriber jobs
     * launched in subscribe. distinctUntilChanged reacts only to transitions. A second subscriber
     * raises the count from 1 to 2, which still maps to true and is dropped, so only one poll ever
     * runs.
     */
    init {
        paymentState
            .subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .onEach { hasAtLeastOneSubscriber ->
                if (hasAtLeastOneSubscriber) {
                    // polling only runs while someone is listening to the state
                    logger.i("PaymentStateDispatcher | starting the poll for status updates")
                    // The launched coroutine suspends on the deferred, so polling can be requested
                    // before the payment request id is known.
                    pollingJob = scope.launch {
                        val requestId = paymentRequestIdDeferred.await()
                        // Passes this dispatcher so the poll writes its results into this
                        // instance's state.
                        pollForStatusUpdates(
                            transactionRequestId = requestId,
                            stateDispatcher = this@PaymentStateDispatcher
                        )
                    }
                } else {
                    logger.i("PaymentStateDispatcher | stopping the poll for status updates")
                    // Cancelling stops the poll at its next suspension point, such as its delay. A
                    // new poll is launched if a subscriber appears again.
                    pollingJob?.cancel()
                    pollingJob = null
                }
            }
            .launchIn(scope)
    }

    /**
     * Atomic read-modify-write through MutableStateFlow.update. The block may run more than once
     * under contention, so it should have no side effects. A StateFlow does not re-emit a value
     * equal to the current one, so returning an unchanged state notifies no subscriber.
     */
    fun update(updateBlock: (PaymentStateDetails) -> PaymentStateDetails) {
        paymentState.update { current ->
            val updated = updateBlock(current)
            if (current != updated) logger.i("PaymentStateDispatcher | updating state to: $updated")
            updated
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    override fun subscribe(listener: PaymentStateChangeListener): PaymentStateSubscription {

        // An inactive scope means the dispatcher has finished, for example after the last
        // subscriber ended normally. A job launched now would never run.
        if (!scope.isActive) {
            logger.i("PaymentStateDispatcher | subscribe called -> already in final state")

            // the scope has already finished, so the listener only gets the current state once
            if (listener !is TeyaPosLinkPaymentInProgressUiInternal) {
                // Teya UI listeners are skipped here. Any other listener gets exactly one delivery
                // of the current state and is not registered.
                onUiThread {
                    listener.onPaymentStateChanged(paymentState.value)
                }
            }
            return this
        }

        val isTeyaUI = listener is TeyaPosLinkPaymentInProgressUiInternal
        logger.i("PaymentStateDispatcher | adding subscriber: $listener, isTeyaUI: $isTeyaUI")

        // The Teya UI is handed callbacks for cancelling the payment and unsubscribing itself, so
        // it does not need its own reference to this dispatcher.
        if (listener is TeyaPosLinkPaymentInProgressUiInternal) {
            listener.onCancel = ::cancelPayment
            listener.onUnsubscribe = { unsubscribe(listener) }
        }

        // A StateFlow never completes by itself, so transformWhile is what ends this job. It emits
        // the first final state and then stops, so each listener sees that final state once before
        // its job completes.
        val job = scope.launch {
            paymentState.transformWhile {
                emit(it)
                // keep notifying the listener until a final state has been emitted
                return@transformWhile !it.state.isFinal
            }.collect {
                // Each state is delivered on the main thread, whatever thread the collector runs
                // on.
                onUiThread { listener.onPaymentStateChanged(it) }
            }
        }
        // The job starts collecting right away, which raises subscriptionCount and can trigger the
        // polling start in init.
        subscriberJobs[listener] = job


        // Runs when the job ends normally after a final state, or when it is cancelled by
        // unsubscribe or by cancellation of the scope.
        job.invokeOnCompletion {
            subscriberJobs.remove(listener)

            // the last subscriber finishing normally ends the whole dispatcher
            if (!job.isCancelled && subscriberJobs.isEmpty()) {
                // Cancelling the scope also stops polling and any pending cancel request. Later
                // subscribe calls then take the early-return branch.
                logger.i("PaymentStateDispatcher | all done -> cancelling scope")
                scope.cancel()
            }

            if (job.isCancelled) {
                logger.i("PaymentStateDispatcher | subscriber cancelled, calling one last time with wasUnsubscribed = true")
                // an unsubscribed listener is notified once more with the current state flagged as unsubscribed
                onUiThread {
                    // Reads the state at the moment of cancellation, not the last state this
                    // listener received.
                    listener.onPaymentStateChanged(
                        paymentState.value.copy(
                            wasUnsubscribed = true
                        )
                    )
                }
            }
        }

        return this
    }

    override fun unsubscribe(listener: PaymentStateChangeListener) {
        val isTeyaUI = listener is TeyaPosLinkPaymentInProgressUiInternal
        logger.i("PaymentStateDispatcher | unsubscribe called $listener, isTeyaUI: $isTeyaUI")
        // A listener that was never subscribed, or has already finished, has no entry, so nothing
        // happens.
        subscriberJobs[listener]?.cancel()
    }

    /**
     * Each listener then gets its final wasUnsubscribed delivery through its own job's completion
     * handler.
     */
    override fun unsubscribeAll() {
        logger.i("PaymentStateDispatcher | unsubscribeAll called")
        (subscriberJobs.keys).forEach { unsubscribe(it) }
    }

    /**
     * Chooses the outcome from the current state. onResult is always posted to the main thread,
     * never called inline.
     */
    override fun cancelPayment(onResult: (CancellationResult) -> Unit) {
        val state = currentState

        logger.i("PaymentStateDispatcher | cancelPayment called state: $state")
        when (state.state) {
            // In Pending there is no backend request yet that could be cancelled.
            PaymentStateSubscription.PaymentState.Pending -> {
                onUiThread {
                    onResult(
                        CancellationResult.PaymentNotYetCreated
                    )
                }
            }
            // These are the states in which a backend cancel request is actually sent.
            PaymentStateSubscription.PaymentState.New,
            PaymentStateSubscription.PaymentState.InProgress,
            PaymentStateSubscription.PaymentState.CommunicationFailed -> {
                // Copies the mutable property into a local so the null check smart-casts, and
                // later id changes cannot affect this call.
                val paymentRequestId = paymentRequestId
                if (paymentRequestId == null) {
                    logger.i("PaymentStateDispatcher | cancelPayment called paymentRequestId still null.")
                    onUiThread {
                        onResult(
                            CancellationResult.PaymentNotYetCreated
                        )
                    }
                    return
                }

                cancelPaymentRequest(paymentRequestId, onResult)
            }

            // A cancel is already under way, so no second request is sent.
            PaymentStateSubscription.PaymentState.Cancelling -> {
                onUiThread {
                    onResult(
                        CancellationResult.CancellingPayment
                    )
                }
            }
            // A payment that is already final cannot be cancelled.
            PaymentStateSubscription.PaymentState.Successful,
            PaymentStateSubscription.PaymentState.ProcessingFailed,
            PaymentStateSubscription.PaymentState.Canceled -> {
                onUiThread {
                    onResult(
                        CancellationResult.PaymentAlreadyFinished
                    )
                }
            }
        }
    }

    /**
     * Reuses an active cancel job so overlapping calls send one request. Each caller still gets
     * the shared result through its own awaiting coroutine. For example, two taps while the first
     * request is in flight both receive the same CancellingPayment or NetworkError.
     */
    private fun cancelPaymentRequest(reqId: String, onResult: ((CancellationResult) -> Unit)) {

        val cancelJob = currentCancelJob?.takeIf { it.isActive } ?: scope.async {
            val result: Result<Unit, Throwable> = runCatching {
                posLinkApi.cancelPayment(reqId)
            }

            if (result is Err) {
                val error = result.error
                // The result library's runCatching catches every Throwable. Rethrowing coroutine
                // cancellation lets the async end as cancelled instead of reporting it as a server
                // error.
                if (error is CancellationException) throw error
            }

            // A successful call only means the backend accepted the request, hence
            // CancellingPayment rather than a final result. Errors map as follows:
            // PaymentAlreadyFinished stays as is, an IOException becomes NetworkError and anything
            // else becomes UnexpectedServerCommunicationError. merge then unwraps whichever side
            // is present.
            val cancellationResult = result.map {
                CancellationResult.CancellingPayment
            }.mapError {
                when(it) {
                    is PosLinkApi.PaymentAlreadyFinished -> CancellationResult.PaymentAlreadyFinished
                    is IOException -> CancellationResult.NetworkError
                    else -> CancellationResult.UnexpectedServerCommunicationError
                }
            }.merge()

            currentCancelJob = null

            cancellationResult
        }.also { currentCancelJob = it }

        // If the scope is cancelled before the result arrives, await throws and onResult is not
        // called.
        scope.launch {
            val result = cancelJob.await()
            logger.i("PaymentStateDispatcher | cancelPayment result: $result")
            onUiThread{ onResult(result) }
        }
    }

    /**
     * Loops fetch, apply, check, wait. The first fetch comes about 2 seconds after start. Every
     * later fetch follows a 2-second delay plus any retry backoff inside getCurrentState. The loop
     * returns on a final state or when its coroutine is no longer active.
     */
    internal suspend fun pollForStatusUpdates(
        transactionRequestId: String,
        stateDispatcher: PaymentStateDispatcher
    ) {

        val pollingInitialDelay = 2.seconds

        // Checked before the initial delay so a poll that is already stopped never waits or
        // fetches.
        if (!currentCoroutineContext().isActive) {
            return
        }

        delay(pollingInitialDelay)

        var result = getCurrentState(transactionRequestId)

        while (true) {

            // A successful response replaces the local state with the backend's view through
            // updateToState.
            result.onSuccess { success ->
                stateDispatcher.update {
                    it.updateToState(success)
                }
            }

            // A failed fetch only changes state and reason. The amount, tip, currency and metadata
            // from earlier responses are kept.
            result.onFailure { failure ->
                stateDispatcher.update { currState ->
                    currState.copy(
                        state = when (failure) {
                            // A network error keeps the current state, so a payment in InProgress
                            // stays InProgress with the reason CommunicationFailedNetwork.
                            RequestFailure.NetworkError -> currState.state
                            RequestFailure.UnexpectedServerError -> PaymentStateSubscription.PaymentState.CommunicationFailed
                            RequestFailure.AuthRequired -> PaymentStateSubscription.PaymentState.CommunicationFailed
                        },
                        reason = when (failure) {
                            RequestFailure.NetworkError -> PaymentStateReason.CommunicationFailedNetwork
                            RequestFailure.UnexpectedServerError -> PaymentStateReason.CommunicationFailedUnexpectedly
                            RequestFailure.AuthRequired -> PaymentStateReason.CommunicationFailedAuthRequired
                        }
                    )
                }
            }

            // Reaching a final state ends polling. The subscriber jobs then end through
            // transformWhile, and the last of them cancels the scope.
            if (stateDispatcher.currentState.state.isFinal) return

            // Stops here instead of waiting through another delay after cancellation.
            if (!currentCoroutineContext().isActive) {
                return
            }

            delay(pollingInitialDelay)

            result = getCurrentState(transactionRequestId)
        }
    }

    // retries only on network errors
    private suspend fun getCurrentState(transactionRequestId: String) = exponentialBackOff(
        maxRetries = 3,
        maxBackOff = 2.seconds,
        breakingCondition = { result ->
            result.getOrNull() != null || result.getError() != RequestFailure.NetworkError
        }
    ) {
        // Yields Ok with the response or Err with a RequestFailure. The breaking condition stops
        // retrying on success or on any failure other than NetworkError, so server and auth errors
        // are reported without retry.
        try {
            Ok(posLinkApi.retrievePayment(transactionRequestId))
        } catch (e: CancellationException) {
            // Rethrown so that stopping the poll is not turned into an error result and a retry.
            throw e
        } catch (e: Throwable) {
            // Every other throwable is converted to a RequestFailure, which the poll loop then
            // maps to a state and reason.
            Err(toRequestFailure(e))
        }
    }

    /**
     * Backend values win where they are present. With requestedAmount null, amount, tip and
     * currency keep their local values. gatewayPaymentId, reason and metadata are set to null when
     * the backend omits them. A converted tip of 0 is dropped by takeIf and falls back to the
     * local tip, so a local tip of 150 stays 150.
     */
    private fun PaymentStateDetails.updateToState(backendState: RetrievePaymentRequestResponseDto): PaymentStateDetails {
        // Currency is resolved first because converting both amount and tip to SDK minor units
        // depends on it.
        val newCurrency = backendState.requestedAmount?.currency ?: currency
        return copy(
            amount = backendState.requestedAmount?.let {
                it.amount.posLinkMakePaymentMinorUnitsToSdkMinorUnits(newCurrency)
            } ?: amount,
            tip = backendState.requestedAmount?.let {
                it.tip.posLinkMakePaymentMinorUnitsToSdkMinorUnits(newCurrency).takeIf { it > 0 }
            } ?: tip,
            currency = newCurrency,
            state = backendState.status.toPaymentState(),
            gatewayPaymentId = backendState.gatewayPaymentId?.let(::GatewayPaymentId),
            reason = backendState.statusReason?.toPaymentStateReason(),
            metadata = backendState.metadata?.paymentMethodDetails?.let {
                // Built only when paymentMethodDetails is present. The backend's mid field becomes
                // merchantAcquiringId.
                PaymentStateDetails.Metadata(
                    card = it.card?.toSdkCard(),
                    entryMode = it.entryMode?.toSdkEntryMode(),
                    verificationMethod = it.verificationMethod?.toSdkVerificationMethod(),
                    applicationId = it.applicationId,
                    merchantAcquiringId = it.mid,
                    responseCode = it.responseCode,
                    authorisationCode = it.authorisationCode
                )
            }
        )
    }

    /**
     * The when is exhaustive over the enum, so adding a DTO value will not compile until it is
     * mapped here.
     */
    private fun PaymentRequestStatusReasonDto.toPaymentStateReason(): PaymentStateReason {
        return when (this) {
            PaymentRequestStatusReasonDto.CANCELLED_BY_EPOS -> PaymentStateReason.CanceledByEpos
            PaymentRequestStatusReasonDto.CANCELLED_BY_USER -> PaymentStateReason.CanceledByUser
            PaymentRequestStatusReasonDto.EXPIRED -> PaymentStateReason.Expired

            PaymentRequestStatusReasonDto.DECLINED_ONLINE -> PaymentStateReason.ProcessingFailedDeclinedOnline
            PaymentRequestStatusReasonDto.DECLINED_OFFLINE -> PaymentStateReason.ProcessingFailedDeclinedOffline
            PaymentRequestStatusReasonDto.TIMEOUT -> PaymentStateReason.ProcessingFailedTimeout
            PaymentRequestStatusReasonDto.CONNECTION_ERROR -> PaymentStateReason.ProcessingFailedConnectionError
            PaymentRequestStatusReasonDto.COMM_TIMEOUT -> PaymentStateReason.ProcessingFailedCommTimeout
            PaymentRequestStatusReasonDto.CARD_PROCESSING_ERROR -> PaymentStateReason.ProcessingFailedCardProcessingError

            PaymentRequestStatusReasonDto.UNKNOWN -> PaymentStateReason.Unknown
        }
    }

    /**
     * No backend status maps to Pending or CommunicationFailed. Those two states come only from
     * the initial value and from failed polls.
     */
    private fun PaymentRequestStatusDto.toPaymentState(): PaymentStateSubscription.PaymentState {
        return when (this) {
            PaymentRequestStatusDto.NEW -> PaymentStateSubscription.PaymentState.New
            PaymentRequestStatusDto.IN_PROGRESS -> PaymentStateSubscription.PaymentState.InProgress
            PaymentRequestStatusDto.SUCCESSFUL -> PaymentStateSubscription.PaymentState.Successful
            PaymentRequestStatusDto.CANCELLING -> PaymentStateSubscription.PaymentState.Cancelling
            PaymentRequestStatusDto.CANCELLED -> PaymentStateSubscription.PaymentState.Canceled
            PaymentRequestStatusDto.FAILED -> PaymentStateSubscription.PaymentState.ProcessingFailed
        }
    }

    /**
     * One-to-one mapping of every backend verification method to its SDK counterpart.
     */
    private fun VerificationMethodDto.toSdkVerificationMethod(): PaymentStateDetails.Metadata.VerificationMethod {
        return when (this) {
            VerificationMethodDto.NONE -> PaymentStateDetails.Metadata.VerificationMethod.None
            VerificationMethodDto.ELECTRONIC_SIGNATURE -> PaymentStateDetails.Metadata.VerificationMethod.ElectronicSignature
            VerificationMethodDto.ON_DEVICE -> PaymentStateDetails.Metadata.VerificationMethod.OnDevice
            VerificationMethodDto.MANUAL -> PaymentStateDetails.Metadata.VerificationMethod.Manual
            VerificationMethodDto.SIGNATURE -> PaymentStateDetails.Metadata.VerificationMethod.Signature
            VerificationMethodDto.OFFLINE_PIN -> PaymentStateDetails.Metadata.VerificationMethod.OfflinePin
            VerificationMethodDto.ONLINE_PIN -> PaymentStateDetails.Metadata.VerificationMethod.OnlinePin
            VerificationMethodDto.OFFLINE_PIN_PLUS_SIGNATURE -> PaymentStateDetails.Metadata.VerificationMethod.OfflinePinPlusSignature
            VerificationMethodDto.SECURED_ELECTRONIC_COMMERCE -> PaymentStateDetails.Metadata.VerificationMethod.SecuredElectronicCommerce
        }
    }

    /**
     * One-to-one mapping of every backend entry mode to its SDK counterpart.
     */
    private fun EntryModeDto.toSdkEntryMode(): PaymentStateDetails.Metadata.EntryMode {
        return when (this) {
            EntryModeDto.ECOM -> PaymentStateDetails.Metadata.EntryMode.ECom
            EntryModeDto.EMV_PIN -> PaymentStateDetails.Metadata.EntryMode.EmvPin
            EntryModeDto.CONTACT_ICC -> PaymentStateDetails.Metadata.EntryMode.ContactIcc
            EntryModeDto.EMV_CONTACTLESS -> PaymentStateDetails.Metadata.EntryMode.EmvContactless
            EntryModeDto.KEYED -> PaymentStateDetails.Metadata.EntryMode.Keyed
            EntryModeDto.MAGSTRIPE_SWIPED -> PaymentStateDetails.Metadata.EntryMode.MagstripeSwiped
            EntryModeDto.ON_FILE -> PaymentStateDetails.Metadata.EntryMode.OnFile
            EntryModeDto.MAGSTRIPE_FALLBACK -> PaymentStateDetails.Metadata.EntryMode.MagstripeFallback
        }
    }

    /**
     * The brand is always mapped, while a missing card type stays null.
     */
    private fun CardDto.toSdkCard(): PaymentStateDetails.Metadata.Card {
        return PaymentStateDetails.Metadata.Card(
            last4 = last4,
            issuingCountry = issuingCountry,
            brand = brand.toSdkCardBrand(),
            type = type?.toSdkCardType()
        )
    }

    /**
     * Brands the backend reports as OTHER stay Other, with no further detail.
     */
    private fun CardBrandDto.toSdkCardBrand(): PaymentStateDetails.Metadata.CardBrand {
        return when (this) {
            CardBrandDto.VISA -> PaymentStateDetails.Metadata.CardBrand.Visa
            CardBrandDto.MAESTRO -> PaymentStateDetails.Metadata.CardBrand.Maestro
            CardBrandDto.MASTERCARD -> PaymentStateDetails.Metadata.CardBrand.Mastercard
            CardBrandDto.UNION_PAY -> PaymentStateDetails.Metadata.CardBrand.UnionPay
            CardBrandDto.JCB -> PaymentStateDetails.Metadata.CardBrand.Jcb
            CardBrandDto.DINERS -> PaymentStateDetails.Metadata.CardBrand.Diners
            CardBrandDto.AMEX -> PaymentStateDetails.Metadata.CardBrand.Amex
            CardBrandDto.OTHER -> PaymentStateDetails.Metadata.CardBrand.Other
        }
    }

    /**
     * The backend's UNKNOWN card type maps to the SDK's Unknown, not to null.
     */
    private fun CardTypeDto.toSdkCardType(): PaymentStateDetails.Metadata.CardType {
        return when (this) {
            CardTypeDto.DEBIT -> PaymentStateDetails.Metadata.CardType.Debit
            CardTypeDto.CREDIT -> PaymentStateDetails.Metadata.CardType.Credit
            CardTypeDto.PREPAID -> PaymentStateDetails.Metadata.CardType.Prepaid
            CardTypeDto.CHARGE -> PaymentStateDetails.Metadata.CardType.Charge
            CardTypeDto.UNKNOWN -> PaymentStateDetails.Metadata.CardType.Unknown
        }
    }

    /**
     * Runs [block] on the main thread.
     * GlobalScope is used so that listeners are still notified after [scope] has been cancelled.
     */
    @OptIn(DelicateCoroutinesApi::class)
    internal fun onUiThread(block: () -> Unit) {
        // Dispatchers.Main, unlike its immediate variant, always dispatches, so the block runs
        // after onUiThread returns, even when the caller is already on the main thread.
        GlobalScope.launch(context = Dispatchers.Main) {
            block()
        }
    }
}
