package com.norvenex.payment.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.util.ArrayUtils
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.models.Customer1
import com.norvenex.models.PaymentMethod
import com.norvenex.payment.PaymentProcessor
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.util.CashRoundingServiceImpl
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.Utility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress(
    "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE",
    "RedundantSuspendModifier",
    "RedundantSuspendModifier",
    "RedundantSuspendModifier"
)
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    private var recentlyAddedPaymentUniqueId: String? = null
    internal val paymentMutex = Mutex()

    internal lateinit var paymentRepository: PaymentRepository

    private val decimalPlaces = Utility.getRoundUpValue()

    private lateinit var _uiState: MutableStateFlow<PaymentUiState>

    private lateinit var _refreshSplitList: MutableSharedFlow<Boolean>

    private var isSplitEnd = false


    private var isSplitPayment = false
    private var primaryCurrency: AlternativeCurrencyAdapter? = null
    private var currencyList = emptyList<AlternativeCurrencyAdapter>()
    private var isAdvancePayment: Boolean = false

    fun getCustomerByCode(customerId: String): Customer1 = paymentRepository.getCustomerByCode(customerId)

    fun deletePaymentTempData() {
        viewModelScope.launch {
            paymentRepository.deletePaymentTempDataWithoutPoints()
        }
    }

    private suspend fun onVoucherCancelled() {
        updateState { state ->
            state.copy(
                selectedPaymentMethod = null
            )
        }
        // The selection is cleared in every mode, but the split list is refreshed only during a
        // split payment.
        if (!isSplitPayment) return
        _refreshSplitList.emit(true)
    }

    fun onPaymentMethodSelected(
        paymentType: PaymentMethodOptionUiState
    ) {
        // The lock is held for the whole payment job, so a second tap while a job runs is
        // rejected, not queued. Every branch below that doesn't go on to confirmPayment releases
        // it. When confirmPayment is called, the lock is left held here.
        if (paymentMutex.tryLock()) {
            viewModelScope.launch {
                log("onPaymentMethodSelected: started ${paymentType.paymentOptionModel.paymentMethodName}")
                val booleanValue =
                    updateState { state ->
                        paymentType.selectedBankNoteSuggestion = ""
                        state.copy(
                            selectedPaymentMethod = paymentType
                        )
                    }
                // Options flagged for double confirmation are only selected here. No payment is
                // confirmed, and the lock is released.
                if (paymentType.paymentOptionModel.isDoubleConfirmation != 1) {
                    // Confirmation goes ahead only when updateState returned true.
                    if (booleanValue) {
                        val uiState = _uiState.value
                        uiState.selectedPaymentMethod?.let {
                            confirmPayment(
                                selectedPaymentMethod = it,
                                currentState = uiState
                            )
                        } ?: run {
                            log("onPaymentMethodSelected: finished onPaymentMethodSelected ${paymentType.paymentOptionModel.paymentMethodName}, releasing lock")
                            paymentMutex.unlock()
                        }

                    } else {
                        log("onPaymentMethodSelected: finished onPaymentMethodSelected ${paymentType.paymentOptionModel.paymentMethodName}, releasing lock")
                        paymentMutex.unlock()
                    }
                } else {
                    log("onPaymentMethodSelected: finished onPaymentMethodSelected ${paymentType.paymentOptionModel.paymentMethodName}, releasing lock")
                    paymentMutex.unlock()
                }
            }
        } else {
            log("onPaymentMethodSelected: Payment job is still running, rejected ${paymentType.paymentOptionModel.paymentMethodName}")
        }
    }

    fun isMultiPaymentEnable(): Boolean {
        // The total is parsed with the locale's format. Zero or a negative total disables
        // multi-payment.
        return Utility.convertLocaleDouble(_uiState.value.paymentTotal, decimalPlaces) > 0.0
    }

    fun isManualRoundingApplicable(state: PaymentUiState): Boolean {
        val payment = state.selectedPaymentMethod ?: return false
        // Manual rounding needs all three: a manual interval id, a non-advance payment, and the
        // primary currency. If both currencies are null their codes compare equal, so this check
        // passes.
        return ArrayUtils.contains(
            CashRoundingServiceImpl.manualRoundingIntervalIds, payment.paymentOptionModel.cashRoundingIntervalId
        ) && !isAdvancePayment && state.selectedCurrency?.code == primaryCurrency?.code
    }

    fun getFeature(featureId: String): Boolean {
        return paymentRepository.getFeature(featureId)
    }


    fun onCurrencySelected(currency: AlternativeCurrencyAdapter) {
        viewModelScope.launch {
            // A currency missing from the list is ignored. A match resets the pay amount to that
            // currency's value.
            getCurrencyList().firstOrNull { it.code == currency.code }?.let {
                updateState { state ->
                    state.copy(
                        selectedCurrency = it,
                        currentPayAmount = it.value
                    )
                }
            }
        }
    }

    suspend fun finishSplitPayment(uiContext: Context): Boolean {
        if (!paymentMutex.tryLock()) {
            log("finishSplitPayment: Payment job is still running, rejected finishSplitPayment")
            return false
        }
        isSplitEnd = true
        // Suspends until exactly one outcome arrives. Completion resumes true and failure resumes
        // false. The isActive checks stop a second resume if both callbacks fire or the caller was
        // cancelled.
        return suspendCancellableCoroutine { cont ->
            val onFlowCompleted: () -> Unit = {
                if (cont.isActive) {
                    cont.resume(true)
                }
            }
            finishPayment(
                onFlowCompleted = onFlowCompleted, uiContext = uiContext
            ) {
                // Only the failure path unlocks here. On success the lock stays held.
                if (paymentMutex.isLocked) {
                    paymentMutex.unlock()
                }
                if (cont.isActive) {
                    cont.resume(false)
                }
            }
        }
    }

    fun finishPayment(
        onFlowCompleted: () -> Unit,
        uiContext: Context,
        onFailCallback: (() -> Unit)? = null
    ) {
        val uiState = _uiState.value

        val confirmPaymentFinishListener =
            object : PaymentProcessor.ConfirmPaymentFinishListener {
                override fun confirmPaymentFinished() {
                    log("confirmPaymentFinished")
                    onFlowCompleted()
                }
            }

        // Any credit redemption must succeed before the payment is completed. A failed redemption
        // never reaches completePayment.
        if (uiState.redeemCredit > 0) {
            performRedeemCredit(onSuccess = {
                completePayment(confirmPaymentFinishListener, uiContext)
            }, onFailure = { errorMsg ->
                emitError(errorMsg)
                if (onFailCallback != null) {
                    // A caller-supplied failure handler replaces the default rollback, so it must
                    // release the lock itself.
                    onFailCallback()
                } else {
                    // Default rollback: drop the most recently added payment line, clear the
                    // selection, and free the lock so the user can retry.
                    recentlyAddedPaymentUniqueId?.let { deletePaymentById(it) }
                    resetPaymentMethodSelection()
                    if (paymentMutex.isLocked) {
                        paymentMutex.unlock()
                    }
                }
            })
        } else {
            completePayment(confirmPaymentFinishListener, uiContext)
        }

    }

    private fun completePayment(
        listener1: PaymentProcessor.ConfirmPaymentFinishListener,
        uiContext: Context
    ) {
        // The state is read before launching, so the flow works on the state as it was when
        // completion was requested.
        val uiState = _uiState.value
        viewModelScope.launch {
            completePaymentFlow(
                uiState, this@PaymentViewModel, listener1, uiContext = uiContext
            )
        }
    }

    internal fun createPointsPaymentObject(redeemLoyaltyPoint: Double): PaymentMethod {
        // The unique id is reset before the new line number is assigned below.
        resetPaymentUniqueId()
        val paymentMethod = PaymentMethod()
        paymentMethod.paymentMethodId = PaymentMethod.pointsPayment
        paymentMethod.uniqueId = getLineNo()
        paymentMethod.payAmount = redeemLoyaltyPoint
        paymentMethod.balance = 0.0
        paymentMethod.paymentReference = ""
        paymentMethod.isRounding = 0
        paymentMethod.isSurcharge = 0
        // Points keep the advance flag, while credit redemption below always uses 0.
        paymentMethod.isAdvance = if (isAdvancePayment) 1 else 0
        paymentMethod.pgCode = ""
        paymentMethod.defaultSurchargeValue = 0.0
        paymentMethod.initialPaymentType = PaymentMethod.pointsPayment
        paymentMethod.cashRoundingRuleId = -1
        paymentMethod.voucherName = ""
        return paymentMethod
    }

    internal fun createCreditRedeemPaymentObject(creditAmount: Double): PaymentMethod {
        resetPaymentUniqueId()
        val paymentMethod = PaymentMethod()
        paymentMethod.paymentMethodId = PaymentMethod.creditRedeem
        paymentMethod.uniqueId = getLineNo()
        paymentMethod.payAmount = creditAmount
        paymentMethod.balance = 0.0
        val creditReceiptObject = ReceiptDynamicData.getInstance().creditTopUpReceiptObject
        // The held top-up transaction id is the reference. It is empty when there is no top-up
        // receipt or no id.
        paymentMethod.paymentReference =
            creditReceiptObject?.holdTransactionId?.toString() ?: ""
        paymentMethod.isRounding = 0
        paymentMethod.isSurcharge = 0
        paymentMethod.isAdvance = 0
        paymentMethod.pgCode = ""
        paymentMethod.defaultSurchargeValue = 0.0
        paymentMethod.initialPaymentType = PaymentMethod.creditRedeem
        paymentMethod.cashRoundingRuleId = -1
        paymentMethod.voucherName = ""
        return paymentMethod
    }
}
