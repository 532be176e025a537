/*
 * Sealed screen states for the order status view; Loading defaults isLoading to true, Success and
 * Error to false.
 */
package com.valvovo.feature.pickme.presentation

import com.valvovo.feature.pickme.domain.model.PickMeOrderStatusModel

sealed class PickMeOrderStatusUiState {
    /**
     * Plain class, so each Idle instance equals only itself.
     */
    class Idle : PickMeOrderStatusUiState()
    data class Loading(val isLoading: Boolean = true) : PickMeOrderStatusUiState()
    data class Success(val orders: PickMeOrderStatusModel?,val isLoading : Boolean = false) : PickMeOrderStatusUiState()
    data class Error(
        val resId: Int,
        val isLoading : Boolean = false
    ) : PickMeOrderStatusUiState()

}
