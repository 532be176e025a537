/*
 * Outcome of a replace-POS request: Success with its model, Failure with an Int resource ID, or
 * the data-less Unauthorized and NoInternet cases.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.ReplacePosModel

sealed class ReplacePosResult {
    data class Success(val replacePosModel: ReplacePosModel) : ReplacePosResult()
    data class Failure(val resId: Int) : ReplacePosResult()
    data object Unauthorized : ReplacePosResult()
    data object NoInternet : ReplacePosResult()
}
