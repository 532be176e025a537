/*
 * The five outcomes of a credit-status request. Success carries a model, Failure carries an Int,
 * and the other three states carry nothing.
 */
package com.valvovo.feature.credit_topup.domain.model.result

import com.valvovo.feature.credit_topup.domain.model.CreditStatusModel

sealed class CreditStatusResult {
    data class Success(
        val data: CreditStatusModel
    ) : CreditStatusResult()

    data class Failure(
        val resId: Int
    ) : CreditStatusResult()

    object Loading : CreditStatusResult()

    data object Unauthorized : CreditStatusResult()

    data object NoInternet : CreditStatusResult()

}
