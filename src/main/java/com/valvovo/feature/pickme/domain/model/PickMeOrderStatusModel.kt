/*
 * Carries a non-null list of Int table ids, which may be empty.
 */
package com.valvovo.feature.pickme.domain.model

data class PickMeOrderStatusModel(
    val tableIds: List<Int>
)
