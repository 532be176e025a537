/*
 * Runs the screen where a one-time code is entered to put a hold on a customer's credit, and where
 * that code can be sent again. Screen events come in through onEvent. Results go out as a
 * continuous OtpUiState through uiState, and as one-off OtpSideEffect values through sideEffect.
 * setData and setInitialOtpTransactionId should be called before any event: verify reads the
 * customer id, amount and transaction id from state, while resend reads the private fields that
 * setData fills. A single cancellable countdown job decides when resend is allowed again.
 */
package com.valvovo.feature.credit_topup.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.Login
import com.valvovo.feature.credit_topup.domain.model.result.HoldCreditResult
import com.valvovo.feature.credit_topup.domain.model.result.OtpResult
import com.valvovo.feature.credit_topup.domain.usecase.HoldCreditUseCase
import com.valvovo.feature.credit_topup.domain.usecase.ResendOtpUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

class OtpViewModel @Inject constructor(
    private val holdCreditUseCase: HoldCreditUseCase,
    private val resendOtpUseCase: ResendOtpUseCase
) : ViewModel() {

    companion object {
        /**
         * The code must be exactly this many digits to be verified; handleOtpChanged ignores any
         * longer input.
         */
        private const val OTP_LENGTH = 4
    }

    private val _uiState = MutableStateFlow(OtpUiState())
    val uiState: StateFlow<OtpUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * effect, and an effect emitted while nothing collects is dropped.
     */
    private val _sideEffect = MutableSharedFlow<OtpSideEffect>()
    val sideEffect: SharedFlow<OtpSideEffect> = _sideEffect.asSharedFlow()

    /**
     * Only resendOtp reads these copies; verify takes the id and amount from _uiState instead.
     */
    private var customerId: String = ""
    private var email: String = ""
    private var holdAmount: Double = 0.0
    private var resendCooldownJob: Job? = null

    /**
     * Writes the id and amount both to the fields and to state, but the email only to its field,
     * because no state property holds it.
     */
    fun setData(id: String, email: String, holdAmount: Double) {
        this.customerId = id
        this.email = email
        this.holdAmount = holdAmount
        _uiState.update {
            it.copy(
                customerId = id,
                amount = holdAmount
            )
        }
    }

    /**
     * Puts the id of the first sent code into state and disables resend for resendTime seconds.
     */
    fun setInitialOtpTransactionId(transactionId: String, resendTime: Int) {
        _uiState.update { it.copy(otpTransactionId = transactionId) }
        startResendCooldown(resendTime)
    }

    fun onEvent(event: OtpEvent) {
        when (event) {
            is OtpEvent.OnOtpChanged -> handleOtpChanged(event.otp)
            is OtpEvent.OnOtpDigitEntered -> handleOtpDigitEntered(event.index, event.digit)
            is OtpEvent.OnVerifyClick -> holdCreditVerifyOtp(event.actionBy)
            is OtpEvent.OnResendClick -> resendOtp(event.actionBy)
            is OtpEvent.OnCancelClick -> cancel()
        }
    }

    /**
     * Bad input is dropped without any message: "12a" and "12345" leave the state as it was. "123"
     * is stored with verify disabled, and "1234" enables verify. An empty string passes both
     * checks and clears the code.
     */
    private fun handleOtpChanged(otp: String) {
        if (otp.length > OTP_LENGTH) return
        if (!otp.all { it.isDigit() }) return

        _uiState.update {
            it.copy(
                otp = otp,
                isVerifyEnabled = otp.length == OTP_LENGTH,
                errorMessage = null
            )
        }
    }

    private fun handleOtpDigitEntered(index: Int, digit: String) {
        // Pads the current code with spaces up to four slots so a digit can be set at any index.
        // For example, "12" with digit "3" at index 2 becomes "123 ".
        val currentOtp = _uiState.value.otp.toMutableList()
        while (currentOtp.size < OTP_LENGTH) {
            currentOtp.add(' ')
        }

        // An empty digit removes that slot's digit, and later digits move left. A value that is
        // not a single digit changes nothing, though the rebuilt string is still passed on.
        if (digit.isEmpty()) {
            if (index < currentOtp.size) currentOtp.removeAt(index)
        } else if (digit.length == 1 && digit[0].isDigit()) {
            currentOtp[index] = digit[0]
        }

        // The trim strips the trailing padding, so "123 " is passed on as "123".
        handleOtpChanged(currentOtp.joinToString("").trim())
    }

    private fun holdCreditVerifyOtp(actionBy: String) {
        // All inputs are read from one state snapshot before launching, so later edits cannot
        // change this request.
        val otp = _uiState.value.otp
        val amount = _uiState.value.amount
        val creditCustomerId = _uiState.value.customerId
        val currentOtpTransactionId = _uiState.value.otpTransactionId
        // A new request id is built on every verify tap: a random UUID, a hyphen, then the app
        // key.
        val uniqueRequestId = "${UUID.randomUUID()}-${Login.getInstance().appKey}"

        // Checked after the id is built but before any network work. The string argument receives
        // OTP_LENGTH so the message can show the required length.
        if (otp.length != OTP_LENGTH) {
            _uiState.update { it.copy(errorMessage = R.string.otp_viewmodel_please_enter_valid_otp, errorMessageArg = OTP_LENGTH) }
            return
        }

        viewModelScope.launch {
            // The previous error is cleared and the loading flag is set before the use case
            // suspends.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            when (val result = holdCreditUseCase(
                creditCustomerId,
                amount,
                otp,
                currentOtpTransactionId,
                uniqueRequestId,
                actionBy
            )) {
                is HoldCreditResult.Success -> {
                    val txId = result.data.transactionId

                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            successMessage = R.string.otp_viewmodel_otp_verification_success,
                            isVerified = true
                        )
                    }

                    // OtpVerified carrying the new transaction id is emitted first, then the
                    // success message, so collectors see them in that order.
                    _sideEffect.emit(OtpSideEffect.OtpVerified(txId))
                    _sideEffect.emit(OtpSideEffect.ShowSuccess(R.string.otp_viewmodel_otp_verification_success))
                }
                is HoldCreditResult.Failure -> {
                        // The entered code is cleared so that a new one has to be typed after a
                        // rejected attempt.
                        _uiState.update {
                            it.copy(
                                otp = "",
                                isLoading = false,
                                errorMessage = R.string.otp_viewmodel_otp_verification_fail
                            )
                        }

                        _sideEffect.emit(OtpSideEffect.ShowError(R.string.otp_viewmodel_otp_verification_fail_dot))
                }
                is HoldCreditResult.Loading -> {
                    // A Loading result only keeps the loading flag on, and nothing is emitted.
                    _uiState.update { it.copy(
                        isLoading = true,
                        ) }
                }

                is HoldCreditResult.NoInternet -> {
                    _uiState.update {
                        it.copy(
                            otp = "",
                            isLoading = false,
                            errorMessage = R.string.otp_viewmodel_no_internet_check_network
                        )
                    }
                    _sideEffect.emit(OtpSideEffect.ShowError(R.string.otp_viewmodel_no_internet_check_network))
                }
                is HoldCreditResult.Unauthorized -> {
                    // An unauthorized result is shown with the same message as a failed
                    // verification.
                    _uiState.update {
                        it.copy(
                            otp = "",
                            isLoading = false,
                            errorMessage = R.string.otp_viewmodel_otp_verification_fail_dot
                        )
                    }
                    _sideEffect.emit(OtpSideEffect.ShowError(R.string.otp_viewmodel_otp_verification_fail_dot))
                }
            }
        }
    }

    private fun resendOtp(actionBy: String) {
        val state = _uiState.value
        // Taps are ignored while the countdown runs, since isResendEnabled is false until it ends.
        if (!state.isResendEnabled) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Uses the values saved by setData rather than the state snapshot.
            when (val result = resendOtpUseCase(customerId, email, holdAmount, actionBy)) {

                is OtpResult.Success -> {
                    // A missing transaction id becomes an empty string in state.
                    val newTxId = result.data.transactionId?.toString() ?: ""

                    _uiState.update {
                        it.copy(
                            otpTransactionId = newTxId,
                            isLoading = false,
                            successMessage = R.string.otp_viewmodel_otp_sent_success,
                        )
                    }
                    _sideEffect.emit(OtpSideEffect.ShowSuccess(R.string.otp_viewmodel_otp_sent_success))
                    // Without a resend time from the reply, the countdown runs 60 seconds.
                    startResendCooldown(result.data.resendTime ?: 60)
                }

                is OtpResult.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = R.string.otp_viewmodel_otp_send_fail)
                        }
                        _sideEffect.emit(OtpSideEffect.ShowError(R.string.otp_viewmodel_otp_send_fail))
                }

                is OtpResult.Loading -> _uiState.update { it.copy(isLoading = true) }

                is OtpResult.NoInternet -> {
                    _uiState.update { it.copy(
                        isLoading = false,
                        errorMessage = R.string.otp_viewmodel_no_internet_connection
                    ) }
                    _sideEffect.emit(OtpSideEffect.ShowError(R.string.otp_viewmodel_no_internet_connection))
                }

                is OtpResult.Unauthorized -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = R.string.otp_viewmodel_session_expired
                        )
                    }
                    // The side effect uses a longer message than the one kept in state.
                    _sideEffect.emit(OtpSideEffect.ShowError(R.string.otp_viewmodel_session_expired_please_login))
                }
            }
        }
    }


    /**
     * Counts down once per second and writes the remaining seconds into state, then enables resend
     * when it reaches zero.
     */
    private fun startResendCooldown(resendTime: Int) {
        // Cancels any running countdown so that two loops never write resendCooldownSeconds at once.
        resendCooldownJob?.cancel()

        resendCooldownJob = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isResendEnabled = false,
                    resendCooldownSeconds = resendTime,
                )
            }

            var currentTime = resendTime

            // For resendTime 3, the screen shows 3, 2 and 1, each for about a second, then 0 with
            // resend enabled. A value of zero or less skips the loop and enables resend at once.
            while (currentTime > 0) {

                _uiState.update { state ->
                    state.copy(resendCooldownSeconds = currentTime)
                }

                delay(1000)
                currentTime--
            }

            _uiState.update {
                it.copy(
                    isResendEnabled = true,
                    resendCooldownSeconds = 0,
                )
            }
        }
    }

    private fun cancel() {
        // Launched in a coroutine because emit suspends; the screen acts on Dismiss.
        viewModelScope.launch {
            _sideEffect.emit(OtpSideEffect.Dismiss)
        }
    }

    /**
     * Clearing cancels viewModelScope, which also stops any running countdown or request.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
