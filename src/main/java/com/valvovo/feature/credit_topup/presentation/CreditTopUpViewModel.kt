/*
 * Runs the credit top-up screens by starting each action in a coroutine on viewModelScope, calling
 * one use case or the repository, and turning the returned result into state updates and caller
 * callbacks. Failures reach callbacks as string resource ids. Top-up, hold deletion and OTP hold
 * verification each keep their own MutableStateFlow, and OTP sending keeps none. Receipt printing
 * shares printUiState with the summary set by setSummary. One-off OTP events leave through
 * otpSideEffect, which is separate from the state flows and is emitted only after hold
 * verification succeeds or fails.
 */
package com.valvovo.feature.credit_topup.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.Login
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpModel
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpSummary
import com.valvovo.feature.credit_topup.domain.model.HoldCreditModel
import com.valvovo.feature.credit_topup.domain.model.SendOtpModel
import com.valvovo.feature.credit_topup.domain.model.result.CreditTopUpResult
import com.valvovo.feature.credit_topup.domain.model.result.DeleteHoldCreditResult
import com.valvovo.feature.credit_topup.domain.model.result.HoldCreditResult
import com.valvovo.feature.credit_topup.domain.model.result.OtpResult
import com.valvovo.feature.credit_topup.domain.model.result.PrintResult
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository
import com.valvovo.feature.credit_topup.domain.usecase.CreditTopUpUseCase
import com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase
import com.valvovo.feature.credit_topup.domain.usecase.HoldCreditUseCase
import com.valvovo.feature.credit_topup.domain.usecase.ResendOtpUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

/**
 * The repository handles printing and the feature flag, and the four use cases handle the network
 * actions.
 */
class CreditTopUpViewModel @Inject constructor(
    private val repository: CreditTopUpRepository,
    private val creditTopUpUseCase: CreditTopUpUseCase,
    private val deleteHoldCreditUseCase: DeleteHoldCreditUseCase,
    private val sendOtpUseCase: ResendOtpUseCase,
    private val holdCreditUseCase: HoldCreditUseCase
) : ViewModel() {

    /**
     * Only performCreditTopUp writes this, and resetState puts it back to defaults. Each update
     * runs its lambda atomically against the current value, so concurrent launches do not lose
     * each other's fields.
     */
    private val _creditTopUpUiState = MutableStateFlow(CreditTopUpState())
    /**
     * Only holdCreditVerifyOtp writes this, recording loading, success or error message ids, the
     * entered otp and isVerified.
     */
    private val _holdCreditUiState = MutableStateFlow(OtpUiState())
    /**
     * Only performHoldCreditDelete writes this. Both Success and HoldDeleted set isSuccess, but
     * only Success stores data.
     */
    private val _deleteHoldCreditState = MutableStateFlow(HoldCreditDeleteState())

    /**
     * setSummary, printReceipt and resetPrintState share this state, and each copies only its own
     * field, so summary and printState change independently.
     */
    private val _printUiState = MutableStateFlow(CreditTopUpSummaryScreenState())
    val printUiState: StateFlow<CreditTopUpSummaryScreenState> = _printUiState.asStateFlow()

    /**
     * Created with default settings, so it has no replay and no buffer. emit suspends until every
     * current collector has taken the event, and an event emitted while nothing collects is
     * dropped rather than kept for a later collector.
     */
    private val _otpSideEffect = MutableSharedFlow<OtpSideEffect>()
    val otpSideEffect: SharedFlow<OtpSideEffect> = _otpSideEffect.asSharedFlow()

    fun setSummary(summary: CreditTopUpSummary) {
        // Leaves printState untouched, so setting a summary during a print does not reset print
        // progress.
        _printUiState.update { it.copy(summary = summary) }
    }

    /**
     * Returns at once, and the outcome arrives later inside viewModelScope, which runs on the main
     * dispatcher, so both callbacks run on the main thread.
     */
    fun performCreditTopUp(
        transactionCode: String,
        customerId: String,
        amount: Double,
        referenceNumber: String,
        paymentType: String,
        paymentTypeName: String,
        actionBy: String,
        onSuccess: (CreditTopUpModel) -> Unit,
        onFailure: (Int) -> Unit
    ) {
        viewModelScope.launch {
            // Clears any earlier error before the call so a retry does not keep showing the
            // previous message while loading.
            _creditTopUpUiState.update {
                it.copy(isLoading = true, errorMessageRes = null)
            }

            // Joins a fresh random UUID to the app key read from Login at this moment, so two
            // calls, even with identical arguments, send two different uuid values.
            val message = "${UUID.randomUUID()}-${Login.getInstance().appKey}"

            when (val result = creditTopUpUseCase(
                transactionCode = transactionCode,
                customerId = customerId,
                amount = amount,
                referenceNumber = referenceNumber,
                uuid = message,
                paymentType = paymentType,
                paymentTypeName = paymentTypeName,
                actionBy = actionBy
            )) {
                is CreditTopUpResult.Success -> {
                    // State is updated before onSuccess, so a callback that reads the state
                    // already sees isSuccess true and the returned data.
                    _creditTopUpUiState.update {
                        it.copy(isLoading = false, isSuccess = true, data = result.data)
                    }
                    onSuccess(result.data)
                }

                is CreditTopUpResult.Failure -> {
                    // Each failure kind writes one resource id to errorMessageRes and passes that
                    // same id to onFailure, so state and callback always agree.
                    _creditTopUpUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessageRes = R.string.credit_top_up_viewmodel_credit_top_up_failed
                        )
                    }
                    onFailure(R.string.credit_top_up_viewmodel_credit_top_up_failed)
                }

                is CreditTopUpResult.NoInternet -> {
                    _creditTopUpUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessageRes = R.string.credit_top_up_viewmodel_no_internet_connection
                        )
                    }
                    onFailure(R.string.credit_top_up_viewmodel_no_internet_connection)
                }

                is CreditTopUpResult.Unauthorized -> {
                    _creditTopUpUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessageRes = R.string.credit_top_up_viewmodel_unauthorized_access
                        )
                    }
                    onFailure(R.string.credit_top_up_viewmodel_unauthorized_access)
                }

                is CreditTopUpResult.Loading -> {
                    // Loading only keeps isLoading true, and neither callback fires for this
                    // result.
                    _creditTopUpUiState.update {
                        it.copy(isLoading = true)
                    }
                }
            }
        }
    }

    /**
     * Sends all given hold ids in one use-case call and reports a single outcome for the whole
     * list.
     */
    fun performHoldCreditDelete(
        holdTransactionIds: List<Int>,
        actionBy: String,
        onSuccess: () -> Unit,
        onFailure: (Int) -> Unit
    ) {
        viewModelScope.launch {
            _deleteHoldCreditState.update {
                // Clears the previous error so a retried deletion starts from a clean message.
                it.copy(isLoading = true, errorMessageRes = null)
            }

            when (val result = deleteHoldCreditUseCase(
                holdTransactionIds = holdTransactionIds,
                actionBy = actionBy
            )) {

                is DeleteHoldCreditResult.Success -> {
                    _deleteHoldCreditState.update {
                        // Stores the returned data with isSuccess before calling onSuccess, which
                        // itself receives no data.
                        it.copy(isLoading = false, isSuccess = true, data = result.data)
                    }
                    onSuccess()
                }

                is DeleteHoldCreditResult.Failure -> {
                    _deleteHoldCreditState.update {
                        it.copy(isLoading = false,
                            errorMessageRes = R.string.credit_top_up_viewmodel_credit_delete_failed
                        )
                    }
                    onFailure(R.string.credit_top_up_viewmodel_credit_delete_failed)
                }

                is DeleteHoldCreditResult.HoldDeleted -> {
                    _deleteHoldCreditState.update {
                        // HoldDeleted counts as success: isSuccess is set and onSuccess fires, but
                        // data keeps whatever value it held before, since this result carries
                        // none.
                        it.copy(isLoading = false, isSuccess = true)
                    }
                    onSuccess()
                }

                is DeleteHoldCreditResult.NoInternet -> {
                    _deleteHoldCreditState.update {
                        it.copy(isLoading = false,
                            errorMessageRes = R.string.credit_top_up_viewmodel_no_internet_connection
                        )
                    }
                    onFailure(R.string.credit_top_up_viewmodel_no_internet_connection)
                }

                is DeleteHoldCreditResult.Unauthorized -> {
                    _deleteHoldCreditState.update {
                        it.copy(isLoading = false,
                            errorMessageRes = R.string.credit_top_up_viewmodel_unauthorized_access
                        )
                    }
                    onFailure(R.string.credit_top_up_viewmodel_unauthorized_access)
                }

                is DeleteHoldCreditResult.Loading -> {
                    _deleteHoldCreditState.update {
                        it.copy(isLoading = true)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other actions, this touches no state flow and reports only through the callbacks.
     * A Loading result is ignored, so neither callback fires for it.
     */
    fun sendOtp(
        customerId: String,
        email: String,
        holdAmount: Double,
        actionBy: String,
        onSuccess: (SendOtpModel) -> Unit,
        onFailure: (Int) -> Unit
    ) {
        viewModelScope.launch {
            when (val result = sendOtpUseCase(
                customerId = customerId,
                email = email,
                holdAmount = holdAmount,
                actionBy = actionBy
            )) {
                is OtpResult.Loading -> {  }

                is OtpResult.Success -> {
                    onSuccess(result.data)
                }

                is OtpResult.Failure -> {
                    onFailure(R.string.credit_top_up_viewmodel_otp_send_failed)
                }

                is OtpResult.NoInternet -> {
                    onFailure(R.string.credit_top_up_viewmodel_no_internet_connection)
                }

                is OtpResult.Unauthorized -> {
                    onFailure(R.string.credit_top_up_viewmodel_unauthorized_access)
                }
            }
        }
    }

    /**
     * Places a credit hold for the customer. On success it sets isVerified and emits OTP events,
     * and on failure it empties the entered otp and emits an error event.
     */
    fun holdCreditVerifyOtp(
        amount: Double,
        customerId: String,
        actionBy: String,
        onSuccess: (HoldCreditModel) -> Unit,
        onFailure: (Int) -> Unit
    ) {
        // Built outside the coroutine, so the uuid and the app key are fixed when the method is
        // called, not when the coroutine starts running.
        val message = "${UUID.randomUUID()}-${Login.getInstance().appKey}"

        viewModelScope.launch {
            _holdCreditUiState.update {
                it.copy(isLoading = true, errorMessage = null)
            }

            when (val result = holdCreditUseCase(
                customerId = customerId,
                amount = amount,
                otpCode = "",
                otpTransactionId = "",
                uuid = message,
                actionBy = actionBy
            )) {
                is HoldCreditResult.Loading -> {
                    // Loading keeps isLoading true and fires no callback or side effect.
                    _holdCreditUiState.update { it.copy(isLoading = true) }
                }

                is HoldCreditResult.Success -> {
                    // onSuccess runs before this call's state update and side effects, so the
                    // callback cannot yet see isVerified set by this result.
                    onSuccess(result.data)
                    val transactionId = result.data.transactionId
                    _holdCreditUiState.update {
                        it.copy(
                            isLoading = false,
                            successMessage = R.string.credit_top_up_viewmodel_otp_verification_success,
                            isVerified = true
                        )
                    }
                    // Two events go out in order, first OtpVerified with the transaction id and
                    // then ShowSuccess. Because emit suspends for each collector, the second is
                    // sent only after the first has been handed over.
                    _otpSideEffect.emit(OtpSideEffect.OtpVerified(transactionId))
                    _otpSideEffect.emit(
                        OtpSideEffect.ShowSuccess(R.string.credit_top_up_viewmodel_otp_verification_success)
                    )
                }

                is HoldCreditResult.Failure -> {
                    onFailure(R.string.credit_top_up_viewmodel_otp_verification_fail)
                    // Empties the entered otp, ends loading and sets errorMessage to the same id
                    // already passed to onFailure.
                    _holdCreditUiState.update {
                        it.copy(
                            otp = "",
                            isLoading = false,
                            errorMessage = R.string.credit_top_up_viewmodel_otp_verification_fail
                        )
                    }
                    _otpSideEffect.emit(OtpSideEffect.ShowError(R.string.credit_top_up_viewmodel_otp_verification_fail))
                }

                is HoldCreditResult.NoInternet -> {
                    onFailure(R.string.credit_top_up_viewmodel_no_internet_check_network)
                }

                is HoldCreditResult.Unauthorized -> {
                    onFailure(R.string.credit_top_up_viewmodel_otp_verification_fail)
                }
            }
        }
    }

    /**
     * Marks the state Printing first, then maps each result the repository flow emits onto
     * printState, so the latest emission wins. The coroutine keeps collecting until that flow
     * completes.
     */
    fun printReceipt(summary: CreditTopUpSummary) {
        viewModelScope.launch {
            _printUiState.update { it.copy(printState = CreditTopUpPrintUiState.Printing) }
            repository.printReceipt(summary).collect { result ->
                val newState = when (result) {
                    is PrintResult.Success -> CreditTopUpPrintUiState.Success(result.message)
                    is PrintResult.Error -> CreditTopUpPrintUiState.Error(result.message)
                    is PrintResult.PrinterNotConnected -> CreditTopUpPrintUiState.PrinterNotConnected
                }
                _printUiState.update { it.copy(printState = newState) }
            }
        }
    }

    /**
     * A synchronous pass-through to the repository that starts no coroutine.
     */
    fun isCreditTopUpFeatureEnabled(): Boolean =
        repository.isCreditTopUpFeatureEnabled()

    fun resetPrintState() {
        // Returns only printState to Idle and keeps the summary for a later print.
        _printUiState.update { it.copy(printState = CreditTopUpPrintUiState.Idle) }
    }

    fun resetState(){
        // Resets only the top-up state, while hold, delete and print states keep their values.
        _creditTopUpUiState.update { CreditTopUpState() }
    }
}
