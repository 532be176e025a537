/*
 * Sealed outcomes of confirming an order, so a when over them can cover every case.
 */
package com.valvovo.feature.pickme.domain.usecase.resultmodel

sealed class ConfirmPickMeOrderResult {
    data object Success : ConfirmPickMeOrderResult()
    data class Failure(val resId: Int) : ConfirmPickMeOrderResult()
    data object Unauthorized: ConfirmPickMeOrderResult()
}
