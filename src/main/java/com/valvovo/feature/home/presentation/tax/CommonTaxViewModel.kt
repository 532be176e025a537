/*
 * Holds the editable list of fixed receipt charges for a dialog and exposes it as a StateFlow.
 * loadCommonTaxesAndCharges fetches the list until resetDismissDialog re-arms it. Selection and
 * value edits replace the matching ItemTax with an edited copy. onDoneClicked hands the current
 * list to the use case, then raises dismissDialog, and resetDismissDialog clears that flag so the
 * next open refetches.
 */
package com.valvovo.feature.home.presentation.tax

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvenex.models.ItemTax
import com.valvovo.feature.home.domain.usecase.CommonTaxUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CommonTaxViewModel @Inject constructor(
    private val commonTaxUseCase: CommonTaxUseCase
) : ViewModel() {

    /**
     * Keeps repeated load calls from overwriting local edits with a fresh fetch; only
     * resetDismissDialog clears it.
     */
    private var isInitialized = false

    private val _uiState = MutableStateFlow(CommonTaxUiState())
    val uiState: StateFlow<CommonTaxUiState> = _uiState.asStateFlow()

    fun loadCommonTaxesAndCharges() {
        if (isInitialized) return
        isInitialized = true
        // The flag is set before the coroutine starts, so a second call made while the fetch is
        // running returns early.
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    fixedCharges = commonTaxUseCase.getFixedCharges(3)
                )
            }
        }
    }

    fun onTaxSelectionChanged(taxCode: String, isSelected: Boolean, currentValue: String) {
        _uiState.update { state ->
            val updatedCharges = state.fixedCharges.map { tax ->
                if (tax.taxCode == taxCode) {
                    // apply edits a copy of the matching ItemTax, so the previous state's list keeps
                    // the unedited object.
                    ItemTax(tax).apply {
                        // Manual status 3 marks the charge as selected, 4 as deselected
                        manualTaxStatus = if (isSelected) 3 else 4
                        // The typed value is applied only when the use case reports this charge's
                        // price as changeable; otherwise only the status changes.
                        if (commonTaxUseCase.isPriceChangeable(this)) {
                            this.taxPercentage = commonTaxUseCase.convertToDouble(currentValue)
                        }
                    }
                } else {
                    tax
                }
            }
            state.copy(fixedCharges = updatedCharges)
        }
    }

    fun onTaxValueChanged(taxCode: String, newValue: String) {
        _uiState.update { state ->
            val updatedCharges = state.fixedCharges.map { tax ->
                if (tax.taxCode == taxCode) {
                    // Unlike a selection change, this sets the percentage without checking
                    // isPriceChangeable.
                    ItemTax(tax).apply { taxPercentage = commonTaxUseCase.convertToDouble(newValue) }
                } else {
                    tax
                }
            }
            state.copy(fixedCharges = updatedCharges)
        }
    }

    fun onDoneClicked() {
        viewModelScope.launch {
            // The list is read once before the use-case call, so edits made while that call runs
            // are not sent.
            val currentCharges = _uiState.value.fixedCharges
            commonTaxUseCase.changeReceiptLevelTaxStatusManually(currentCharges)
            // dismissDialog is set only after the use case returns; if that call throws, the flag
            // stays false.
            _uiState.update { state ->
                state.copy(dismissDialog = true)
            }
        }
    }

    fun resetDismissDialog() {
        isInitialized = false
        _uiState.update { it.copy(dismissDialog = false) }
    }
}
