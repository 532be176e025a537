/*
 * Holds the state of a voucher dialog and turns user actions into effects that the screen reacts
 * to. Two state flows carry the data: one for the form (code, error flags, scanner visibility,
 * loading) and one for the latest effect, and each is exposed as LiveData. addVoucherToCart checks
 * the code, the network and then the purchase permission before it emits an add-to-cart effect.
 * generateTransactionId asks the repository for a stock transfer id, validates the voucher with
 * that id and publishes the outcome. An effect stays current until resetUiState, resetEffect or
 * reset sets it back to None.
 */
package com.valvovo.feature.home.presentation.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvenex.validator.PermissionGranted
import com.norvenex.validator.Validator
import com.valvovo.feature.home.data.repository.VoucherRepositoryImpl
import com.valvovo.feature.home.data.repository.model.GenerateStockTransferIdAPIResult
import com.valvovo.feature.home.domain.model.ValidateVoucherAPIResult
import com.valvovo.feature.home.presentation.voucher.model.VoucherEffect
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoucherViewModel @Inject constructor(
    private val voucherRepositoryImpl: VoucherRepositoryImpl,
) : ViewModel() {

    val TAG = "VoucherViewModel"

    private val _voucherDialogEffect = MutableStateFlow<VoucherEffect>(VoucherEffect.None)
    /**
     * The getter calls asLiveData on every access, so each read returns a new LiveData; observers
     * should read it once.
     */
    val voucherDialogEffect: LiveData<VoucherEffect>
        get() = _voucherDialogEffect.asLiveData()

    private val _voucherUiState = MutableStateFlow(VoucherDialogUiState())
    val voucherUiState: LiveData<VoucherDialogUiState>
        get() = _voucherUiState.asLiveData()

    /**
     * Holds the running id-and-validate request so that a newer request or reset can cancel it.
     */
    private var generateStockTransferIdJob: Job? = null

    fun resetUiState() {
        _voucherDialogEffect.value = VoucherEffect.None
    }

    fun setVoucherCode(voucherCode: String) {
        _voucherUiState.update { it.copy(voucherCode = voucherCode) }
    }

    fun setVoucherCodeError(error: Boolean) {
        _voucherUiState.update { it.copy(voucherCodeError = error) }
    }

    fun setPurchaseVoucherError(error: String) {
        _voucherUiState.update { it.copy(purchaseVoucherError = error) }
    }

    /**
     * Showing the scanner also clears any purchase error, while hiding it leaves the error as it
     * is.
     */
    fun toggleScannerState(state: Boolean) {
        _voucherUiState.update { it.copy(isScannerVisible = state) }
        if (state) {
            _voucherUiState.update { it.copy(purchaseVoucherError = "") }
        }
    }

    /**
     * Writes the result into voucherCodeError as well, so checking an empty code also marks the
     * field in the UI.
     */
    fun isVoucherFieldEmpty(): Boolean {
        val error = _voucherUiState.value.voucherCode.isEmpty()
        _voucherUiState.update { it.copy(voucherCodeError = error) }
        return error
    }

    /**
     * Returns the effect rather than publishing it, leaving that to the caller. Every branch
     * clears isLoading, which the caller sets before calling.
     */
    suspend fun validateVoucher(tId: String): VoucherEffect {
        val voucherCode = _voucherUiState.value.voucherCode
        return when (val result = voucherRepositoryImpl.getVoucherValidation(voucherCode, tId)) {
            is ValidateVoucherAPIResult.ValidateSuccess -> {
                _voucherUiState.update { it.copy(isLoading = false) }
                VoucherEffect.OnValidateSuccess(
                    voucherAmount = result.voucherAmount,
                    voucherName = result.voucherName
                )
            }

            is ValidateVoucherAPIResult.ValidateError -> {
                _voucherUiState.update { it.copy(isLoading = false) }
                VoucherEffect.OnValidateError(result.error)
            }

            ValidateVoucherAPIResult.None -> {
                _voucherUiState.update { it.copy(isLoading = false) }
                VoucherEffect.None
            }
        }
    }

    fun addVoucherToCart(isNetworkAvailable: Boolean, validator: Validator) {
        viewModelScope.launch {
            // Loading is switched on before the checks, so each early exit below has to switch it
            // off again.
            _voucherUiState.update { it.copy(isLoading = true) }
            if (_voucherUiState.value.voucherCode.isEmpty()) {
                _voucherUiState.update {
                    it.copy(voucherCodeError = true, isScannerVisible = false, isLoading = false)
                }
                return@launch
            }
            // Offline, any earlier purchase error is cleared so that only the network failure
            // effect is shown.
            if (!isNetworkAvailable) {
                _voucherUiState.update { it.copy(purchaseVoucherError = "", isLoading = false) }
                _voucherDialogEffect.value = VoucherEffect.OnNetworkFaliure
                return@launch
            } else {
                // The permission is judged against the feature that the repository returns. Only
                // PermissionGranted leads to the add-to-cart effect, and any other result asks for
                // permission.
                if (validator.checkPurchaseVoucherPermission(voucherRepositoryImpl.getFeature()) is PermissionGranted) {
                    _voucherDialogEffect.value =
                        VoucherEffect.OnAddVoucherToCart(_voucherUiState.value.voucherCode)
                    _voucherUiState.update { it.copy(isScannerVisible = false) }
                } else {
                    _voucherUiState.update { it.copy(isLoading = false) }
                    _voucherDialogEffect.value =
                        VoucherEffect.OnAskPermissionToPurchaseVoucher
                }
            }

        }
    }

    fun generateTransactionId() {
        // Cancelling the previous job means only the latest request can publish an effect.
        generateStockTransferIdJob?.cancel()
        generateStockTransferIdJob = viewModelScope.launch {
            _voucherUiState.update { it.copy(isLoading = true) }
            val result = voucherRepositoryImpl.generateStockTransferId()
            val effect = when (result) {
                is GenerateStockTransferIdAPIResult.GenerateSuccess -> {
                    // An empty id skips validation and ends with no effect instead of calling the
                    // server with a blank id.
                    if (result.stockTransferId.isEmpty()) {
                        _voucherUiState.update { it.copy(isLoading = false) }
                        VoucherEffect.None
                    } else validateVoucher(result.stockTransferId)
                }

                is GenerateStockTransferIdAPIResult.GenerateError -> {
                    _voucherUiState.update { it.copy(isLoading = false) }
                    VoucherEffect.OnStockTransferIdGenerationError(result.error)
                }

                GenerateStockTransferIdAPIResult.None -> {
                    _voucherUiState.update { it.copy(isLoading = false) }
                    VoucherEffect.None
                }
            }
            // The effect is published only once the whole chain has finished, so a job cancelled
            // before this point publishes nothing.
            _voucherDialogEffect.value = effect
        }
    }

    /**
     * Cancels any request still in flight first, so it cannot publish an effect after the state
     * has been reset to its defaults.
     */
    fun reset() {
        generateStockTransferIdJob?.cancel()
        _voucherUiState.value = VoucherDialogUiState()
        _voucherDialogEffect.value = VoucherEffect.None
    }

    /**
     * Does the same as resetUiState and clears only the effect, not the form.
     */
    fun resetEffect(){
        _voucherDialogEffect.value = VoucherEffect.None
    }
}
