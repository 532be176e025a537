package com.valvovo.feature.credit_topup.presentation

import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel

/**
 * errorMessageRes is an Int, not text; null means no error.
 */
data class HoldCreditDeleteState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessageRes: Int? = null,
    val data: DeleteHoldCreditModel? = null,
)
