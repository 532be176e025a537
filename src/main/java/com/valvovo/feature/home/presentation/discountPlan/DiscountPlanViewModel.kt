/*
 * Keeps the discount plan screen state in a StateFlow that the UI observes. loadData fetches the
 * selected, custom and available discounts through the use cases, and only its first call takes
 * effect. updateSelectedList replaces the selection, and onDoneClicked saves the selection held at
 * that moment. Calling reset lets the next loadData fetch again.
 */
package com.valvovo.feature.home.presentation.discountPlan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.Discount1
import com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DiscountPlanViewModel @Inject constructor(
    private val useCases: DiscountUseCases
) : ViewModel() {

    private val _uiState = MutableStateFlow(DiscountPlanUiState())
    val uiState: StateFlow<DiscountPlanUiState> = _uiState.asStateFlow()

    // Set once data has been loaded; cleared by reset()
    private var isInitialized = false

    fun loadData() {
        // Guard: if data has already been loaded, don't run again
        if (isInitialized) return
        // The flag is set before the coroutine starts, so a second call made while the first load
        // is still running also returns early.
        isInitialized = true

        viewModelScope.launch {
            // Execute use cases
            val (selected, custom) = useCases.getInitialDiscounts()
            val available = useCases.getAvailablePlans()

            // All three fields are replaced together, so a selection set through
            // updateSelectedList before the load finishes is overwritten.
            _uiState.update {
                it.copy(
                    selectedDiscounts = selected,
                    customDiscount = custom,
                    availablePlans = available
                )
            }
        }
    }

    fun updateSelectedList(newList: List<Discount1>) {
        _uiState.update { it.copy(selectedDiscounts = newList) }
    }

    fun onDoneClicked() {
        viewModelScope.launch {
            val currentSelection = _uiState.value.selectedDiscounts

            // This saves whatever list is in state, which is empty if nothing was selected or
            // loading has not finished.
            useCases.saveDiscountPlans(currentSelection)
        }
    }

    fun reset() {
        // Only the flag is cleared; the state keeps its old values until a new loadData replaces
        // them.
        isInitialized = false
    }
}
