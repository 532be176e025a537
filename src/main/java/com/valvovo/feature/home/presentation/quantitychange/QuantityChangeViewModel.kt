/*
 * Keeps quantity-editing state in a StateFlow exposed as LiveData. initData seeds the title and
 * quantity once, and onQuantityChange then replaces only the quantity; both paths turn negative
 * input into "0". The decimal and separator settings come straight from the use case. resetUi
 * clears both the state and the guard so the next initData applies again.
 */
package com.valvovo.feature.home.presentation.quantitychange

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.valvovo.feature.home.domain.usecase.QuantityChangeUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class QuantityChangeViewModel @Inject constructor(
    private val useCase: QuantityChangeUseCase
) : ViewModel() {

    private var initiated = false
    private val TAG = "QuantityChangeViewModel"

    private val _uiState = MutableStateFlow(QuantityChangeUiState())
    val uiState: LiveData<QuantityChangeUiState> = _uiState.asLiveData()

    fun initData(title: String, qty: String) {
        // Repeat calls are ignored until resetUi, so quantity edits made since are kept.
        if (initiated) return

        initiated = true

        // Negative or non-numeric quantities fall back to "0"; any value equal to 1 becomes "1"
        val qtyInt = qty.toDoubleOrNull()
        // For example "1.00" becomes "1", "2.5" stays as typed, and "-3" becomes "0".
        val defaultQty = if (qty.startsWith("-") || qtyInt == null) {
            "0"
        } else if (qtyInt == 1.0) {
            "1"
        } else {
            qty
        }

        _uiState.update {
            it.copy(
                title = title,
                qty = defaultQty
            )
        }
    }

    fun onQuantityChange(qty: String) {
        // Unlike initData, non-numeric text is kept as entered.
        val q = if (qty.startsWith("-")) "0" else qty
        _uiState.update {
            it.copy(qty = q)
        }
    }

    fun getDecimalPlaces() = useCase.getDecimalPlaces()
    fun getThousandSeparator() = useCase.getThousandSeparator()
    fun getDecimalSeparator() = useCase.getDecimalSeparator()

    fun resetUi() {
        _uiState.value = QuantityChangeUiState()
        initiated = false
    }
}
