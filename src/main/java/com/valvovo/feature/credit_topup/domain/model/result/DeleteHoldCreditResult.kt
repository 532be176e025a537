/*
 * The outcomes of deleting a credit hold, which come in six cases.
 */
package com.valvovo.feature.credit_topup.domain.model.result

import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel

sealed class DeleteHoldCreditResult {
    data class Success(val data: DeleteHoldCreditModel) : DeleteHoldCreditResult()
    data class Failure(val resId:Int) : DeleteHoldCreditResult()
    /**
     * A second success-like case that carries no model, unlike Success, which carries one.
     */
    data object HoldDeleted : DeleteHoldCreditResult()
    data object Unauthorized : DeleteHoldCreditResult()
    object Loading : DeleteHoldCreditResult()
    data object NoInternet : DeleteHoldCreditResult()
}
