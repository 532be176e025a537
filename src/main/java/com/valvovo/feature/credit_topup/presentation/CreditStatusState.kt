/*
 * Immutable screen state for a credit status request: loading and success flags, optional error
 * text and the loaded status model.
 */
package com.valvovo.feature.credit_topup.presentation

import com.valvovo.feature.credit_topup.domain.model.CreditStatusModel

data class CreditStatusState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String? = null,
    val creditStatusModel: CreditStatusModel? = null
)
