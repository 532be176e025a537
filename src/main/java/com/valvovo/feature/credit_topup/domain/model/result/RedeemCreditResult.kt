/*
 * Outcomes of a credit redemption for callers to branch on: success with data, failure with a
 * string resource, hold deleted, offline, unauthorized, or loading.
 */
package com.valvovo.feature.credit_topup.domain.model.result

import androidx.annotation.StringRes
import com.valvovo.feature.credit_topup.domain.model.RedeemCreditModel

sealed class RedeemCreditResult {
    data class Success(val data: RedeemCreditModel) : RedeemCreditResult()
    data class Failure(@param:StringRes val resId: Int) : RedeemCreditResult()
    data object HoldDeleted : RedeemCreditResult()
    data object NoInternet : RedeemCreditResult()
    data object Unauthorized : RedeemCreditResult()
    object Loading : RedeemCreditResult()
}
