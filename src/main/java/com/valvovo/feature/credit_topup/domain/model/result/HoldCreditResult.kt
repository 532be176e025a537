/*
 * The outcomes of holding credit. Success wraps a HoldCreditModel and Failure an Int, while
 * Unauthorized, Loading and NoInternet carry no data.
 */
package com.valvovo.feature.credit_topup.domain.model.result

import com.valvovo.feature.credit_topup.domain.model.HoldCreditModel

sealed class HoldCreditResult {
    data class Success(val data: HoldCreditModel) : HoldCreditResult()
    data class Failure(val resId:Int) : HoldCreditResult()
    data object Unauthorized : HoldCreditResult()
    object Loading : HoldCreditResult()
    data object NoInternet : HoldCreditResult()
}
