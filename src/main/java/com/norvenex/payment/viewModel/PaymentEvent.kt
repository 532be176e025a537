package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway

/**
 * One-shot UI actions for payment, including dialogs whose results are
 * delivered back through the callbacks they carry.
 */
sealed class PaymentEvent {

    // ── Gateway / processing-dialog events ──
    data class PGPaymentInitiated(
        val showProgress: Boolean,
        val showCancel: Boolean = true,
        val onCancelled: suspend () -> Unit = {},
    ) : PaymentEvent()

    /**
     * onRetry suspends and has to be launched from a coroutine, while onCancel is a plain call.
     */
    data class PGRetryPayment(
        val error: String,
        val retryCount: Int,
        val onRetry: suspend () -> Unit,
        val onCancel: () -> Unit,
    ) : PaymentEvent()

    /**
     * Equality compares these lambdas by reference, so two events built with new lambdas never
     * compare equal. onCancel receives a function as its argument rather than taking none.
     */
    data class PGPaymentStatus(
        val error: String,
        val pendingData: String?,
        val amount: String,
        val invoiceNumber: String,
        val onComplete: () -> Unit,
        val onClose: () -> Unit,
        val onPrint: () -> Unit,
        val onCheckStatus: suspend () -> Unit,
        val onCancel: (() -> Unit) -> Unit,
    ) : PaymentEvent()

    /** Dismisses the processing dialog. */
    data object PGPaymentCancelled : PaymentEvent()

    // ── Dialogs with result callbacks ──
    data class ShowPGSelectDialog(
        val onSelect: suspend (ConfiguredPaymentGateway?, Double, String) -> Unit,
        val onCancelled: suspend () -> Unit,
        val isTipFeatuerEnable: Boolean,
    ) : PaymentEvent()

    /**
     * Both lookups suspend and return nullable results, so the dialog has to run them in a
     * coroutine and handle null apart from a value.
     */
    data class ShowCreditNoteDialog(
        val onResult: (CreditNoteResult) -> Unit,
        val checkCreditNoteValue: suspend (String) -> Double?,
        val isCreditNoteAvailable: suspend (String) -> Boolean?,
    ) : PaymentEvent()

    data class ShowVoucherDialog(
        val onResult: (VoucherResult) -> Unit,
    ) : PaymentEvent()

    // ── Navigation ──
    data object NavigateToSplitPayment : PaymentEvent()
    data object NavigateBackToSplitPayment : PaymentEvent()

    // ── Dialog triggers without payload ──
    data object ShowManualRoundDialog : PaymentEvent()
    data object ShowAlternativeCurrencyDialog : PaymentEvent()

    data class ShowError(val error: String) : PaymentEvent()

    /** Carries a callback to invoke once the success has been handled. */
    data class OnPaymentSuccess(val onHandled: () -> Unit) : PaymentEvent()
}
