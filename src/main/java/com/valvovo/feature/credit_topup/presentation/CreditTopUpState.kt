package com.valvovo.feature.credit_topup.presentation

import com.valvovo.feature.credit_topup.domain.model.CreditTopUpModel

/**
 * errorMessageRes is an Int here, unlike the String in CreditStatusState.
 */
data class CreditTopUpState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessageRes: Int? = null,
    val data: CreditTopUpModel? = null
)
