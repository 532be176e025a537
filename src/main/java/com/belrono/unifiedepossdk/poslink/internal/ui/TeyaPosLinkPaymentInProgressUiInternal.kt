/*
 * Shows a modal payment-progress UI driven by payment-state callbacks, and runs the cancel flow
 * and the auto-dismiss. onPaymentStateChanged writes into paymentStateFlow. Two combine pipelines
 * on a main-thread scope then derive the cancellation sheet flags and build the UI state from the
 * flags and the latest details. A third pipeline shows the modal when uiState turns non-null and
 * hides it when it turns null. hideUi clears the state, calls onUnsubscribe and reports the last
 * details to onDismiss. The caller must set onCancel and onUnsubscribe for cancelling and
 * unsubscribing to work.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.runtime.Composable
import com.belrono.finance.models.Currency
import com.belrono.kmp.uicontroller.UiConfiguration
import com.belrono.kmp.uicontroller.UiController
import com.belrono.kmp.uicontroller.platformUiController
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentState
import com.belrono.unifiedepossdk.poslink.internal.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.payment_new_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_pending_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_in_progress_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancelling_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_successful_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_cancelled_by_epos_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_cancelled_by_user_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_expired_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_unknown_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_declined_online_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_communication_failed_unexpectedly_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_communication_failed_auth_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_reason_communication_failed_network_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_trying_to_reconnect_title

// Every result other than an ongoing cancellation counts as an error.
fun PaymentStateSubscription.CancellationResult.isError(): Boolean =
    this != PaymentStateSubscription.CancellationResult.CancellingPayment

/**
 * Listens for payment-state changes and owns the modal for one payment.
 * autoDismissOnFinalStateAfterMs is the delay before a final state hides the UI. onDismiss, if
 * given, receives the last payment details when the UI is hidden.
 */
internal class TeyaPosLinkPaymentInProgressUiInternal(
    private val autoDismissOnFinalStateAfterMs: Long,
    private val onDismiss: ((PaymentStateSubscription.PaymentStateDetails) -> Unit)?
) : PaymentStateSubscription.PaymentStateChangeListener {
    /**
     * Lazy, so the platform controller is only obtained on the first show or hide.
     */
    private val uiController: UiController by lazy { platformUiController() }
    /**
     * Lazy, so init attaches the show/hide pipeline the first time uiState is read, from the
     * builder pipeline or from hideUi.
     */
    private val uiState by lazy { MutableStateFlow<PaymentInProgressUiState?>(null).also(::init) }

    /**
     * Main.immediate runs work at once when already on the main thread. SupervisorJob keeps one
     * failing child, such as the auto-dismiss job, from cancelling the pipelines.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()) }

    /**
     * True from a cancel tap until the cancel callback reports a result other than
     * CancellingPayment.
     */
    private val isCancellationLoadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Latest cancellation result. It is null when there is none or after the failure sheet is
     * closed.
     */
    private val cancellationResultFlow: MutableStateFlow<PaymentStateSubscription.CancellationResult?> = MutableStateFlow(null)
    private val isCancellationBottomSheetOpenFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isCancellationSuccessBottomSheetOpenFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Latest payment details. Both pipelines do nothing while this is null, that is, until the
     * first callback.
     */
    private val paymentStateFlow: MutableStateFlow<PaymentStateSubscription.PaymentStateDetails?> = MutableStateFlow(null)
    /**
     * Pending delayed hide. It is replaced only when absent or no longer active.
     */
    private var autoDismissJob: Job? = null

    init {
        // Reconciles the cancel sheets with the payment outcome. For example, the user taps cancel
        // (loading is true), then the payment turns Successful and final: the result becomes
        // PaymentAlreadyFinished and the confirm sheet closes.
        combine(paymentStateFlow, isCancellationLoadingFlow) { newState, isCancellationLoading ->
            newState ?: return@combine
            if (isCancellationLoading && newState.isFinal && newState.state != PaymentStateSubscription.PaymentState.Canceled) {
                cancellationResultFlow.value = PaymentStateSubscription.CancellationResult.PaymentAlreadyFinished
                isCancellationBottomSheetOpenFlow.value = false
            }

            // A Canceled state opens the success sheet and closes the confirm sheet, whether or
            // not a cancel was in flight.
            if (newState.state == PaymentStateSubscription.PaymentState.Canceled) {
                isCancellationSuccessBottomSheetOpenFlow.value = true
                isCancellationBottomSheetOpenFlow.value = false
            }
        }.launchIn(scope)
        // Any change in the five flows rebuilds the whole UI state.
        combine(
            cancellationResultFlow,
            isCancellationLoadingFlow,
            isCancellationBottomSheetOpenFlow,
            isCancellationSuccessBottomSheetOpenFlow,
            paymentStateFlow,
        ) { isCancellationResult, isCancellationLoading, isCancellationBottomSheetOpen, isCancellationSuccessBottomSheetOpen, newState ->
            newState ?: return@combine
            // An unsubscribed payment hides the UI, and no state is built for it.
            if (newState.wasUnsubscribed) {
                hideUi()
                return@combine
            }
            val isFinalState = newState.isFinal
            // Any result other than CancellingPayment counts as an error, including
            // PaymentAlreadyFinished. No result counts as no error.
            val isError = isCancellationResult?.let { it.isError() } ?: false
            // Auto-dismiss waits while an error result or either sheet is showing. A re-emission
            // in a final state keeps a pending delayed hide, and one that no longer qualifies
            // cancels it.
            if (isFinalState && !isError && !isCancellationSuccessBottomSheetOpen && !isCancellationBottomSheetOpen) {
                // `!= true` covers both no job and a finished job. With a 3000 ms delay, a
                // re-emission 1000 ms in leaves the hide at 3000 ms.
                if (autoDismissJob?.isActive != true) {
                    autoDismissJob = scope.launch {
                        delay(autoDismissOnFinalStateAfterMs)
                        // hideUi checks uiState itself, so this does nothing if the UI was already
                        // hidden.
                        hideUi()
                    }
                }
            } else {
                // Opening a sheet or getting an error result during the countdown stops the hide.
                autoDismissJob?.cancel()
            }

            // The cancel action keeps the handler that was set when this state was built
            val currentOnCancel = onCancel
            // Only New and InProgress payments get a cancel action, and only when a handler is
            // set. Pending, final or Cancelling states build a null action.
            val onCancel = if (
                (newState.state == PaymentState.New || newState.state == PaymentState.InProgress) &&
                currentOnCancel != null
            ) {
                {
                    // Loading is set before the handler runs, so the first pipeline can spot a
                    // non-Canceled final state that arrives mid-cancel.
                    isCancellationLoadingFlow.value = true
                    currentOnCancel.invoke {
                        // Results that arrive after hideUi has cleared uiState are dropped, so no
                        // sheet reopens on a dismissed UI.
                        if (uiState.value != null) {
                            // CancellingPayment keeps loading on and the confirm sheet open. Any
                            // other result turns both off and, as an error, holds off auto-dismiss
                            // until the failure sheet is closed.
                            val isCancelling = it == PaymentStateSubscription.CancellationResult.CancellingPayment
                            isCancellationLoadingFlow.value = isCancelling
                            isCancellationBottomSheetOpenFlow.value = isCancelling
                            cancellationResultFlow.value = it
                        }
                    }
                }
            } else null
            // The previous value is ignored. Only the first non-null value shows the modal,
            // because the show/hide pipeline reacts to null-ness alone.
            uiState.update {
                PaymentInProgressUiState.State(
                    amount = newState.amount,
                    tip = newState.tip,
                    currency = newState.currency.let(Currency::valueOf),
                    state = newState.state,
                    reason = newState.reason,
                    onCancel = onCancel,
                    onCloseUi = { hideUi() },
                    cancellationResult = isCancellationResult,
                    cancellationLoading = isCancellationLoading,
                    isCancellationBottomSheetOpen = isCancellationBottomSheetOpen,
                    isCancellationSuccessBottomSheetOpen = isCancellationSuccessBottomSheetOpen,
                    onToggleCancellationBottomSheet = { isCancellationBottomSheetOpenFlow.value = it },
                    onCloseSuccessfulCancellationBottomSheet = { isCancellationSuccessBottomSheetOpenFlow.value = false },
                    onCloseCancellationFailedBottomSheet = { cancellationResultFlow.value = null },
                )
            }
        }.launchIn(scope)
    }

    /**
     * Maps each state to whether it is non-null, so showUi runs once on null to non-null and
     * hideUi once on the way back. The initial null also calls hideUi once at start. Every state
     * is logged before mapping.
     */
    private fun init(stateFlow: MutableStateFlow<PaymentInProgressUiState?>) {
        stateFlow
            .map {
                logger.i("TeyaPosLinkPaymentInProgressUi | newState = $it")
                it != null
            }
            .distinctUntilChanged()
            .onEach {
                if (it)
                    uiController.showUi(UiConfiguration.CenteredUiSquareModalUsingFullScreenIfNeeded) {
                        // The content gets the flow with nulls filtered out, so it keeps the last
                        // real state while the modal is being hidden.
                        TeyaPaymentInProgressUi(uiState.filterNotNull())
                    }
                else
                    uiController.hideUi()
            }.launchIn(scope)
    }

    // PaymentStateSubscription.PaymentStateChangeListener
    override fun onPaymentStateChanged(state: PaymentStateSubscription.PaymentStateDetails) {
        // StateFlow compares by equals, so details equal to the current value do not trigger the
        // pipelines.
        paymentStateFlow.value = state
    }

    private fun hideUi() {
        // The guard makes repeated calls harmless, so onUnsubscribe and onDismiss run at most once
        // per shown UI.
        if (uiState.value != null) {
            onUnsubscribe?.invoke()
            uiState.value = null
            // Handlers are cleared so later states build no cancel action.
            onCancel = null
            onUnsubscribe = null
            // paymentStateFlow is not reset, so onDismiss receives the last details seen.
            paymentStateFlow.value?.let { onDismiss?.invoke(it) }
        }
    }

    /**
     * Set by the caller. It starts a cancel and takes a callback through which it reports
     * CancellationResult values.
     */
    internal var onCancel: (((PaymentStateSubscription.CancellationResult) -> Unit) -> Unit)? = null
    internal var onUnsubscribe: (() -> Unit)? = null

    internal interface PaymentInProgressUiState {
        object Loading : PaymentInProgressUiState

        /**
         * Snapshot for rendering. Its lambdas write back into the flows, which rebuilds the next
         * snapshot.
         */
        data class State(
            val amount: Int,
            val tip: Int?,
            val currency: Currency,
            val state: PaymentStateSubscription.PaymentState,
            val reason: PaymentStateSubscription.PaymentStateReason?,
            val onCancel: (() -> Unit)?,
            val onCloseUi: (() -> Unit)?,
            val cancellationResult: PaymentStateSubscription.CancellationResult?,
            val cancellationLoading: Boolean,
            val isCancellationBottomSheetOpen: Boolean,
            val isCancellationSuccessBottomSheetOpen: Boolean,
            val onToggleCancellationBottomSheet: (Boolean) -> Unit,
            val onCloseSuccessfulCancellationBottomSheet: () -> Unit,
            val onCloseCancellationFailedBottomSheet: () -> Unit,
        ) : PaymentInProgressUiState {
            /**
             * amount includes the tip. For example, 1250 with a tip of 250 gives 1000, and a null
             * tip gives amount.
             */
            val originalAmount: Int get() = amount - (tip ?: 0)

            // Map PaymentStateReason to appropriate UI text
            @Composable
            fun getStateTitle(): String {
                return if (reason != null) {
                    // Use specific reason-based title when available
                    when (reason) {
                        PaymentStateSubscription.PaymentStateReason.CanceledByEpos -> stringResource(Res.string.payment_reason_cancelled_by_epos_title)
                        PaymentStateSubscription.PaymentStateReason.CanceledByUser -> stringResource(Res.string.payment_reason_cancelled_by_user_title)
                        PaymentStateSubscription.PaymentStateReason.Expired -> stringResource(Res.string.payment_reason_expired_title)
                        PaymentStateSubscription.PaymentStateReason.Unknown -> stringResource(Res.string.payment_reason_unknown_title)
                        PaymentStateSubscription.PaymentStateReason.ProcessingFailedDeclinedOnline -> stringResource(Res.string.payment_reason_declined_online_title)
                        // These offline, timeout, connection and card-processing failures share
                        // the generic unknown title.
                        PaymentStateSubscription.PaymentStateReason.ProcessingFailedDeclinedOffline,
                        PaymentStateSubscription.PaymentStateReason.ProcessingFailedTimeout,
                        PaymentStateSubscription.PaymentStateReason.ProcessingFailedConnectionError,
                        PaymentStateSubscription.PaymentStateReason.ProcessingFailedCommTimeout,
                        PaymentStateSubscription.PaymentStateReason.ProcessingFailedCardProcessingError -> stringResource(Res.string.payment_reason_unknown_title)
                        PaymentStateSubscription.PaymentStateReason.CommunicationFailedUnexpectedly -> stringResource(Res.string.payment_reason_communication_failed_unexpectedly_title)
                        PaymentStateSubscription.PaymentStateReason.CommunicationFailedAuthRequired -> stringResource(Res.string.payment_reason_communication_failed_auth_title)
                        PaymentStateSubscription.PaymentStateReason.CommunicationFailedNetwork ->
                            if (state == PaymentState.CommunicationFailed) {
                                stringResource(Res.string.payment_reason_communication_failed_network_title)
                            } else {
                                stringResource(Res.string.payment_trying_to_reconnect_title)
                            }
                    }
                } else {
                    // Fallback to state-based title when reason is null
                    when (state) {
                        PaymentState.Pending -> stringResource(Res.string.payment_pending_title)
                        PaymentState.New -> stringResource(Res.string.payment_new_title)
                        PaymentState.InProgress -> stringResource(Res.string.payment_in_progress_title)
                        PaymentState.Cancelling -> stringResource(Res.string.payment_cancelling_title)
                        // A Canceled state with no reason reuses the EPOS-cancel title.
                        PaymentState.Canceled -> stringResource(Res.string.payment_reason_cancelled_by_epos_title)
                        PaymentState.Successful -> stringResource(Res.string.payment_successful_title)
                        PaymentState.ProcessingFailed -> stringResource(Res.string.payment_reason_unknown_title)
                        PaymentState.CommunicationFailed -> stringResource(Res.string.payment_reason_communication_failed_unexpectedly_title)
                    }
                }
            }
        }
    }
}
