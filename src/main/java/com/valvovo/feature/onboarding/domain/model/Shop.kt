/*
 * Describes a shop by its Int id, name, Int status and list of Pos entries.
 */
package com.valvovo.feature.onboarding.domain.model

data class Shop(
    val shopId: Int,
    val shopName: String,
    val shopStatus: Int,
    val posList : List<Pos>
)
