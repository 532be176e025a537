package com.norvenex.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.Utility
import com.valvovo.feature.credit_topup.domain.model.result.RedeemCreditResult
import com.valvovo.feature.credit_topup.domain.usecase.RedeemCreditUseCase
import com.valvovo.feature.credit_topup.presentation.RedeemCreditState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dranetia.NCPOS.R

class PaymentViewModel(
    application: Application,
    private val redeemCreditUseCase: RedeemCreditUseCase
) : AndroidViewModel(application) {

    data class SurchargeInfo(
        var value: Double = 0.0,
        val isSurchargeEligible: Boolean = false
    )

    private val _uiState = MutableStateFlow(PaymentUiState())

    private val _redeemCreditState = MutableStateFlow(RedeemCreditState())
    /**
     * rollbackCredit only takes this lock without waiting, so a running payment job blocks
     * rollback.
     */
    private val paymentMutex = Mutex()


    private data class RoundingInfo(
        val roundedAmount: Double,
        val roundingDifference: Double,
        val roundingType: String
    )

    /**
     * The reset runs in a launched coroutine, so the selection may still be set right after this
     * returns.
     */
    fun resetPaymentMethodSelection() {
        viewModelScope.launch {
            updateState {
                it.copy(
                    selectedPaymentMethodName = null,
                    selectedPaymentMethodCode = null
                )
            }
        }
    }

    fun rollbackCredit(transactionType: String) {
        // tryLock never suspends. If another job holds paymentMutex, the rollback is dropped with
        // only a log entry rather than queued. On success, the lock is still held when this
        // function returns.
        if (paymentMutex.tryLock()){
            viewModelScope.launch {
                rollbackCreditTransaction(transactionType, this@PaymentViewModel)
            }
        }else{
            log("rollbackCredit: Payment job is still running, rejected rollbackCredit")
        }
    }

    fun performRedeemCredit(
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Set loading state
            _redeemCreditState.update { currentState ->
                currentState.copy(isLoading = true, errorMessage = null)
            }

            // Prepare data for API call
            val username = ProfileData.getInstance().user.userName
            val type = "CREDIT_REDEEM"
            val holdTransactionId = ReceiptDynamicData.getInstance().creditTopUpReceiptObject.holdTransactionId
            val redeemAmount = Utility.getDecimalPlaceStringWithoutSeparator(
                ProfileData.getInstance().decimalPlaces,
                _uiState.value.redeemCredit
            )
            // With no customer or no customerId, this yields the text "null", not an empty string.
            val customerId = _uiState.value.customer?.customerId.toString()
            val orderId = _uiState.value.mainInvoiceId.mainInvoiceNumber

            // Call the UseCase
            val result = redeemCreditUseCase.invoke(
                customerId = customerId,
                holdTransactionId = holdTransactionId,
                orderId = orderId!!,
                type = type,
                redeemAmount = redeemAmount!!,
                username = username!!
            )

            // Handle result
            when (result) {
                is RedeemCreditResult.Success -> {
                    // State is marked successful before onSuccess runs, so observers already see
                    // isSuccess inside the callback.
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, isSuccess = true, data = result.data)
                    }
                    onSuccess()
                }
                is RedeemCreditResult.Failure -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            errorMessage = getContext().getString(R.string.payment_frament_credit_redeem_fail)
                        )
                    }
                    // The same text goes to the state and to the callback, so the screen and the
                    // caller report one message.
                    onFailure(getContext().getString(R.string.payment_frament_credit_redeem_fail))
                }
                is RedeemCreditResult.HoldDeleted -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, errorMessage = getContext().getString(R.string.payment_pg_credit_redeem_deleted))
                    }
                    onFailure(getContext().getString(R.string.payment_pg_credit_redeem_deleted))
                }

                is RedeemCreditResult.NoInternet -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, errorMessage = "No internet connection")
                    }
                    onFailure("No internet connection")
                }
                is RedeemCreditResult.Unauthorized -> {

                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, errorMessage = "Unauthorized access")
                    }
                    onFailure("Unauthorized access")
                }

                is RedeemCreditResult.Loading -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = true)
                    }
                }
            }
        }
    }
}
