/*
 * Turns each payment event from the view model into a fragment action. Events open dialogs for
 * credit notes, vouchers, rounding, currency and gateway selection. Others navigate to or back
 * from split payment, or show errors. The gateway progress dialog is stored in the fragment's
 * pgProgressDialog, so a later PGPaymentInitiated without progress, or a PGPaymentCancelled event,
 * can dismiss it. Retry and pending dialogs stay local and reach themselves through a captured
 * variable. Their button callbacks launch coroutines in the fragment's lifecycleScope.
 */
package com.norvenex.payment.view

import androidx.lifecycle.lifecycleScope
import com.norvenex.payment.viewModel.PaymentEvent
import com.norvenex.paymentGateway.presentation.pgPayment.DialogPGErrorDisplay
import com.norvenex.paymentGateway.presentation.pgPayment.PGProcessCancelDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Dispatches payment events to the fragment's UI
internal class PaymentEventCollector(private val fragment: PaymentBaseFragment) :
    FlowCollector<PaymentEvent> {
    override suspend fun emit(event: PaymentEvent) {
        when (event) {
            is PaymentEvent.ShowCreditNoteDialog -> fragment.askCreditNoteId(
                event.onResult,
                event.checkCreditNoteValue,
                isCreditNoteAvailable = event.isCreditNoteAvailable
            )

            is PaymentEvent.ShowVoucherDialog -> fragment.askVoucherCode(event.onResult)

            is PaymentEvent.NavigateToSplitPayment -> {
                fragment.apply {
                    // This return exits emit entirely, so a split request with no original payment
                    // methods does nothing. Otherwise the total is synced, then the split is
                    // initialised, then the split screen opens.
                    if (paymentViewModel.originalPaymentMethods.isEmpty()) return
                    syncSplitTotalWithPaymentState()
                    initSplit()
                    fragment.goToSplitFragment()
                }
            }

            is PaymentEvent.NavigateBackToSplitPayment -> fragment.goBackToSplitFragment()
            is PaymentEvent.ShowManualRoundDialog -> fragment.showManualRoundDialog()
            is PaymentEvent.OnPaymentSuccess -> fragment.finalizePayment(event.onHandled)
            is PaymentEvent.ShowAlternativeCurrencyDialog -> fragment.showAlternativeCurrencyDialog()
            is PaymentEvent.ShowError -> fragment.showErrors(event.error)
            is PaymentEvent.ShowPGSelectDialog -> fragment.showPGSelectDialog(
                fragment.paymentViewModel.getPGList(),
                event.onSelect,
                event.onCancelled,
                event.isTipFeatuerEnable
            )

            is PaymentEvent.PGPaymentInitiated -> {
                fragment.apply {
                    if (event.showProgress) {
                        pgProgressDialog = PGProcessCancelDialog(
                            requireContext(),
                            event.showCancel
                        ) {
                            // The cancel action runs on Dispatchers.IO, off the main thread.
                            lifecycleScope.launch(Dispatchers.IO) {
                                pgCancelAction(event)
                            }
                        }
                        pgProgressDialog?.show()
                    } else {
                        // Dismissal goes through the stored reference; if none is stored, nothing
                        // happens.
                        pgProgressDialog?.dismiss()
                    }
                }
            }

            is PaymentEvent.PGRetryPayment -> {
                // It is declared before construction so the onCancel lambda can dismiss the dialog
                // it belongs to.
                var pgRetryDialog: DialogPGErrorDisplay? = null
                fragment.apply {
                    pgRetryDialog = DialogPGErrorDisplay(
                        context = requireContext(),
                        errorTitle = null, errorDescription = event.error,
                        retryCount = event.retryCount,
                        onCheckStatus = null,
                        onRetry = { lifecycleScope.launch { pgRetryAction(event) } },
                        onCancel = {
                            pgRetryDialog?.dismiss()
                            event.onCancel.invoke()
                        },
                    )
                    pgRetryDialog?.show()
                }
            }

            is PaymentEvent.PGPaymentCancelled -> {
                // Only the progress dialog held by the fragment is closed; retry or pending
                // dialogs are left as they are.
                fragment.pgProgressDialog?.dismiss()
            }

            is PaymentEvent.PGPaymentStatus -> {
                fragment.apply {
                    // Non-empty pendingData shows a QR instead; null or empty data falls through
                    // to a dialog with a check-status button.
                    if (!event.pendingData.isNullOrEmpty()) {
                        showPaymentGatewayQR(event)
                    } else {
                        var pgPendingDialog: DialogPGErrorDisplay? = null
                        pgPendingDialog = DialogPGErrorDisplay(
                            context = requireContext(),
                            errorTitle = null, errorDescription = event.error,
                            retryCount = 0,
                            onRetry = { },
                            onCheckStatus = {
                                lifecycleScope.launch {
                                    pgStatusAction(event)
                                }
                            },
                            onCancel = { event.onCancel.invoke { pgPendingDialog?.dismiss() } })
                        pgPendingDialog?.show()
                    }
                }
            }
        }
    }
}
