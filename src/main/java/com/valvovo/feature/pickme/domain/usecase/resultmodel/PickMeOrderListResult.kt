/*
 * Sealed outcomes of loading the order list; a when over it must handle all four cases.
 */
package com.valvovo.feature.pickme.domain.usecase.resultmodel

import com.valvovo.feature.pickme.domain.model.PickMeOrderModel

sealed class PickMeOrderListResult {
    data class Success(
        val orders: PickMeOrderModel
    ) : PickMeOrderListResult()

    data class Failure(
        val resId: Int
    ) : PickMeOrderListResult()

    /**
     * Unlike Failure's Int resId, this carries the error as free text.
     */
    data class FailureMessage(
        val error : String
    ) : PickMeOrderListResult()

    data object Unauthorized : PickMeOrderListResult()
}
