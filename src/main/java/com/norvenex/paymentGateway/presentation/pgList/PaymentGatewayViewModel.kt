/*
 * Holds the gateway list screen's state in one StateFlow and loads the list through the use case.
 * getData marks the state as loading and calls getPaymentGateways in viewModelScope. On success it
 * stores the list; on failure it keeps the old list and stores the exception message. setShowBack
 * only sets the back-button flag.
 */
package com.norvenex.paymentGateway.presentation.pgList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.usecase.settings.ConfigPGUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentGatewayViewModel(
    private val useCases: ConfigPGUseCase = ServiceLocator.configPaymentGatewayUseCases
) : ViewModel() {
    private val _uiState = MutableStateFlow(ConfigPGUiState())
    val uiState: StateFlow<ConfigPGUiState> = _uiState.asStateFlow()

    fun getData() {
        viewModelScope.launch {
            // Clearing the error here removes an old message as soon as a reload starts.
            _uiState.update { it.copy(isLoading = true, error = null) }
            runCatching {
                useCases.getPaymentGateways()
            }.onSuccess { list ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        configuredPGList = list,
                        error = null
                    )
                }
            }.onFailure { throwable ->
                _uiState.update {
                    // A throwable with a null message leaves error null, so no snackbar appears.
                    it.copy(isLoading = false, error = throwable.message)
                }
            }
        }
    }

    fun setShowBack(isShow: Boolean) {
        _uiState.update { it.copy(isShowBack = isShow) }
    }
}
