/*
 * Sealed outcomes of a status request; only Failure carries data.
 */
package com.valvovo.feature.pickme.domain.usecase.resultmodel

sealed class PickMeOrderStatusResult {

    data object Success: PickMeOrderStatusResult()

    data object Unauthorized : PickMeOrderStatusResult()

    data class Failure(
        val resId: Int
    ) : PickMeOrderStatusResult()
}
