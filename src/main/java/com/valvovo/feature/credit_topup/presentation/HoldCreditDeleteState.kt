package com.valvovo.feature.credit_topup.presentation

import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel

/**
 * errorMessage is an Int, not text; null means no error.
 */
data class HoldCreditDeleteState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: Int? = null,
    val deleteHoldCreditModel: DeleteHoldCreditModel? = null,
)
