package com.norvenex.payment.viewModel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.PaymentMethod
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.payment.view.PaymentFragment
import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import dranetia.NCPOS.R

class PaymentViewModel(
    application: Application,
    private val paymentRepository: PaymentRepository
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(PaymentUiState())

    private val _paymentEvents = MutableSharedFlow<PaymentEvent>()

    /**
     * Show the CreditNoteDialog and wait for user result.
     */
    private suspend fun showCreditNoteDialogAndWaitForResult(): CreditNoteResult {
        return suspendCancellableCoroutine { cont ->
            log("showCreditNoteDialog: open CreditNoteDialog")

            // The dialog may call this more than once, or after the caller is gone. The isActive
            // check makes only the first result resume, and later calls are ignored, since
            // resuming a finished continuation throws.
            val onResult: (CreditNoteResult) -> Unit = { result ->
                if (cont.isActive) {
                    cont.resume(result)
                }
            }

            // Emitting happens in a separate coroutine because the suspendCancellableCoroutine
            // block cannot suspend. If no collector is subscribed, the event is dropped and this
            // call stays suspended until it is cancelled.
            viewModelScope.launch {
                _paymentEvents.emit(
                    PaymentEvent.ShowCreditNoteDialog(
                        onResult,
                        { creditNoteId: String -> isCreditNoteAvailable(creditNoteId) },
                        { creditNoteId: String -> getCreditNoteValue(creditNoteId) }
                    )
                )
            }

            cont.invokeOnCancellation {
                // you may cancel or cleanup if needed
            }
        }
    }

    /**
     * Show VoucherDialog and wait for user result.
     */
    private suspend fun showVoucherDialogAndWaitForResult(): VoucherResult {
        // Same pattern as the credit note dialog. Only the first VoucherResult resumes the caller.
        return suspendCancellableCoroutine { cont ->
            val onResult: (VoucherResult) -> Unit = { result ->
                if (cont.isActive) {
                    cont.resume(result)
                }
            }

            viewModelScope.launch {
                _paymentEvents.emit(
                    PaymentEvent.ShowVoucherDialog(onResultCallback = onResult)
                )
            }

            cont.invokeOnCancellation {
                // you may cancel or cleanup if needed
            }
        }
    }

    /**
     * Emits print invoice event and waits for the UI layer to signal that
     * the invoice print/email dispatch is complete.
     */
    private suspend fun onPaymentSuccess(isPaymentSuccess: Boolean) {
        // This has no cancellation handler. The caller stays suspended until the UI calls
        // onHandled once, and extra calls are ignored.
        suspendCancellableCoroutine<Unit> { continuation ->
            val onHandled = {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
            viewModelScope.launch {
                _paymentEvents.emit(
                    PaymentEvent.PrintInvoice(
                        isPaymentSuccess = isPaymentSuccess,
                        onHandled = onHandled
                    )
                )
            }
        }
    }

    suspend fun getCreditNoteValue(creditNoteId: String): Double? {
        return paymentRepository.getCreditNoteValue(creditNoteId)
    }

    suspend fun isCreditNoteAvailable(creditNoteId: String): Boolean {
        return paymentRepository.isCreditNoteAvailable(creditNoteId)
    }

    private suspend fun processPayment(
        amountReceived: String = "0.0",
        reference: String = "",
        pgCode: String = "",
        voucherName: String = ""
    ): Boolean {
        // The state is read once, so every step below uses this snapshot even if _uiState changes
        // while the gateway call runs.
        val currentState = _uiState.value
        val selectedPaymentMethod = currentState.selectedPaymentMethod
        val paymentMethodId = selectedPaymentMethod?.paymentOptionModel?.paymentMethodId
        log("processPayment: Start - Amount Received = $amountReceived, Payment Method = $paymentMethodId")
        return try {
            if (!validatePayment(amountReceived)) {
                 // A voucher that fails validation is deleted by its reference before returning
                 // false. Any delete error is only shown as a toast and does not change the
                 // result.
                 if(currentState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId == PaymentMethod.voucher){
                     deleteVoucher(reference, object :PaymentFragment.DeleteVoucherListener{
                         override fun onVoucherDeleted(error: String?) {
                            if(error != null){
                                Toast.makeText(getContext(),error,Toast.LENGTH_LONG).show()
                            }
                         }
                     })
                 }
                log("processPayment: Validation failed for amount $amountReceived")
                return false
            }
            // Run payment gateway code on IO thread
            val paymentResult = suspendCancellableCoroutine<PaymentGatewayManager.PaymentResult> { continuation ->
                viewModelScope.launch(Dispatchers.IO) {
                    val selectedMethodId = currentState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId
                    val isVoucher = selectedMethodId == PaymentMethod.voucher

                    // Card payments use the saved card charge, with pgCode as the card brand.
                    // Voucher payments send voucherName as the reference, not reference.
                    val result = if (selectedMethodId == PaymentMethod.card) {
                        // Use charge_saving_card for card payments
                        paymentGatewayProvider.gateway.chargeSavingCard(
                            amount = currentState.totalAmount ?: 0L,
                            currency = currentState.currency,
                            cardBrandId = pgCode,
                            bankId = "",
                            last4Digits = "",
                            saleId = paymentRepository.generateTxnId(), // Generate unique sale ID for payment gateway
                            reference = reference,
                            callBack = { _, _, _ -> }
                        )
                    } else if (isVoucher) {
                        // Vouchers go through the payment gateway as well
                        paymentGatewayProvider.gateway.payment(
                            amount = currentState.totalAmount ?: 0L,
                            currency = currentState.currency,
                            paymentType = selectedMethodId,
                            saleId = paymentRepository.generateTxnId(), // Generate unique sale ID for payment gateway
                            reference = voucherName,
                            callBack = { _, _, _ -> }
                        )
                    } else {
                        // For all other payment methods, use regular payment
                        paymentGatewayProvider.gateway.payment(
                                amount = currentState.totalAmount ?: 0L,
                                currency = currentState.currency,
                                paymentType = selectedMethodId,
                                saleId = paymentRepository.generateTxnId(), // Generate unique sale ID for payment gateway
                            reference = reference,
                            callBack = { _, _, _ -> }
                        )
                    }
                    // The gateway result is handed back to the suspended caller from the IO
                    // coroutine.
                    continuation.resume(result)


                }
            }
            // Only an explicit Failure counts as failed. Any other PaymentResult subtype returns
            // true.
            paymentResult !is PaymentGatewayManager.PaymentResult.Failure

        } catch (e: Exception) {
            e.localizedMessage?.let { log(it) }
            e.printStackTrace()
            // The error text is the localized string followed by ": " and the exception message,
            // which may be "null".
            emitError(getContext().getString(R.string.split_payment_payment_processing_unavailable) + ": " + e.message)
            false
        }
    }

}
