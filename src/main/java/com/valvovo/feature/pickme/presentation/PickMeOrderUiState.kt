/*
 * Sealed screen states for the order list view; Loading defaults isLoading to true, the other data
 * cases to false.
 */
package com.valvovo.feature.pickme.presentation

import com.valvovo.feature.pickme.domain.model.PickMeOrderModel

sealed class PickMeOrderUiState {
    /**
     * Plain class, so each Idle instance equals only itself.
     */
    class Idle : PickMeOrderUiState()
    data class Loading(val isLoading: Boolean = true) : PickMeOrderUiState()
    data class Success(val orders: PickMeOrderModel?,val isLoading : Boolean = false) : PickMeOrderUiState()
    /**
     * Holds free text, where Error holds an Int resId.
     */
    data class ErrorMessage(
        val error : String,
        val isLoading : Boolean = false
    ) : PickMeOrderUiState()
    data class Error(
        val resId: Int,
        val isLoading : Boolean = false
    ) : PickMeOrderUiState()

}
