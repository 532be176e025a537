/*
 * POS configuration outcome: Success carries no data, and Failure carries only an Int resource ID.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

sealed class PosConfigResult {
    data object Success : PosConfigResult()
    data class Failure(val resId: Int) : PosConfigResult()
}
