/*
 * Immutable state of a credit redemption: loading and success flags, optional error text, and the
 * result model once available.
 */
package com.valvovo.feature.credit_topup.presentation

import com.valvovo.feature.credit_topup.domain.model.RedeemCreditModel

data class RedeemCreditState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String? = null,
    val redeemCreditModel: RedeemCreditModel? = null

)
