/*
 * The same five outcomes as the status result, except that Success wraps a CreditTopUpModel.
 * Because the class is sealed, an exhaustive when must handle every subclass.
 */
package com.valvovo.feature.credit_topup.domain.model.result

import com.valvovo.feature.credit_topup.domain.model.CreditTopUpModel

sealed class CreditTopUpResult {

    data class Success(
        val data: CreditTopUpModel
    ) : CreditTopUpResult()

    data class Failure(
        val resId: Int
    ) : CreditTopUpResult()

    object Loading : CreditTopUpResult()

    data object Unauthorized : CreditTopUpResult()

    data object NoInternet : CreditTopUpResult()
}
