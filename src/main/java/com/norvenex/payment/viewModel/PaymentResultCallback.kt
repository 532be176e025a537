/*
 * Routes each payment gateway result to the matching PaymentViewModel step, without blocking the
 * gateway's callback. The class is itself a function of PaymentResult, so it can be passed to the
 * gateway as its result listener. It carries the state, reference, amount, gateway code and
 * voucher name captured when the payment started, and forwards them. Every branch launches in
 * viewModelScope because invoke is not a suspend function while emitting and processing are. Most
 * branches hand the continuation to the view model to resume the suspended caller; the pending
 * branch resumes it only when the user closes the status dialog.
 */
package com.norvenex.payment.viewModel

import androidx.lifecycle.viewModelScope
import com.norvenex.fiscalization.utils.NetworkUtils
import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

/**
 * Callback class for handling payment gateway operation results
 */
internal class PaymentResultCallback(
    private val viewModel: PaymentViewModel,
    private val state: PaymentUiState,
    private val reference: String,
    private val amountReceived: String,
    private val pgCode: String,
    private val voucherName: String,
    private val continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>,
) : (PaymentGatewayManager.PaymentResult) -> Unit {

    override fun invoke(paymentResult: PaymentGatewayManager.PaymentResult) {
        when (paymentResult) {
            is PaymentGatewayManager.PaymentResult.Success -> {
                viewModel.log("processPayment: Payment gateway success")
                viewModel.viewModelScope.launch {
                    // The gateway's result object is forwarded along with the captured arguments,
                    // so later processing can use what the gateway returned.
                    viewModel.processPaymentAfterGateway(state, reference, amountReceived, pgCode, voucherName, continuation, paymentResult)
                }
            }

            is PaymentGatewayManager.PaymentResult.Failure -> {
                viewModel.log("processPayment: Payment gateway failure with error ${paymentResult.error}")
                viewModel.viewModelScope.launch {
                    viewModel.emitRetryPayment(paymentResult, continuation)
                }
            }

            is PaymentGatewayManager.PaymentResult.ShowGatewaySelector -> {
                viewModel.log("processPayment: Showing gateway selector")
                viewModel.viewModelScope.launch {
                    viewModel.emitPGSelectDialog(paymentResult, continuation)
                }
            }

            is PaymentGatewayManager.PaymentResult.PGEmpty -> {
                viewModel.viewModelScope.launch {
                    // Takes the same captured arguments as success, but goes through a different
                    // view-model step and writes no log entry.
                    viewModel.performPaymentAfterGatewayAndResume(state, reference, amountReceived, pgCode, voucherName, continuation, paymentResult)
                }
            }

            is PaymentGatewayManager.PaymentResult.PGPaymentInitiated -> {
                viewModel.log("processPayment: Payment gateway initiated")
                viewModel.viewModelScope.launch {
                    // The continuation is not passed here, so the caller stays suspended after
                    // this event.
                    viewModel.emitPGPaymentInitiated(paymentResult)
                }
            }

            is PaymentGatewayManager.PaymentResult.Cancelled -> {
                viewModel.viewModelScope.launch {
                    viewModel.emitPaymentCancelled(continuation)
                }            }

            is PaymentGatewayManager.PaymentResult.Pendind -> {
                viewModel.viewModelScope.launch {
                    // Builds a status dialog event whose callbacks let the UI close the dialog,
                    // check the status again, or cancel the payment.
                    viewModel._paymentEvents.emit(
                        PaymentEvent.PGPaymentStatus(
                            error = paymentResult.error,
                            pendingData = paymentResult.pendingData,
                            amount = amountReceived,
                            invoiceNumber =  viewModel._uiState.value.mainInvoiceId.mainInvoiceNumber,
                            onComplete = paymentResult.onComplete,
                            onClose = {
                                viewModel.viewModelScope.launch {
                                    viewModel._paymentEvents.emit(PaymentEvent.PGPaymentCancelled)
                                    // The isActive check avoids resuming a continuation that was
                                    // already resumed or cancelled, since a second resume would
                                    // throw.
                                    if (continuation.isActive) {
                                        // Closing is reported to the caller as a Failure with zero
                                        // retries and no-op retry and cancel handlers, rather than
                                        // as a Cancelled result.
                                        continuation.resumeWith(Result.success(
                                            PaymentGatewayManager.PaymentResult.Failure(
                                                "user cancelled",
                                                retryCount = 0,
                                                onRetry            = { },
                                                onCancel    = { }
                                            )
                                        ))                                    }
                                }
                            },
                            onPrint = { },
                            onCheckStatus           = paymentResult.onStatus,
                            onCancel      = { onFlowCompleted  ->
                        viewModel.viewModelScope.launch {
                            // Without real internet access only an error is shown, and
                            // onFlowCompleted is not called, so the dialog's flow stays open for
                            // another attempt.
                            if (!NetworkUtils.getInstance(viewModel.context).hasRealInternetAccess()) {
                                val message = viewModel.context.getString(R.string.payment_dialog_no_internet_connection)
                                viewModel.emitError(message)
                            } else {
                                // Completes the dialog's flow and emits the initiated event before
                                // asking the gateway to cancel the ongoing payment.
                                onFlowCompleted()
                                viewModel._paymentEvents.emit(PaymentEvent.PGPaymentInitiated(true, false ))
                                viewModel.paymentGatewayManager.cancelOnGoingPayment()
                            }
                        } })
                    )
                    // This runs after the status event is emitted, because each emit in this
                    // coroutine suspends until it finishes.
                    viewModel._paymentEvents.emit(PaymentEvent.PGPaymentInitiated(false))
                }
            }
        }
    }
}
