/*
 * Outcomes of adding a POS: Success holds the created model, and Failure holds a string resource
 * id for display.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.AddPosModel

sealed class AddPosResult {
    data class Success(val addPosModel: AddPosModel) : AddPosResult()
    data object Unauthorized : AddPosResult()
    data object NoInternet : AddPosResult()
    data class Failure(val resId: Int) : AddPosResult()
}
