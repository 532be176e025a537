/*
 * Immutable state for choosing a shop and a point of sale: their lists, the current selections, a
 * typed new name, Int error codes and a loading flag.
 */
package com.valvovo.feature.onboarding.presentation.signIn

import com.valvovo.feature.onboarding.domain.model.Pos
import com.valvovo.feature.onboarding.domain.model.Shop

/**
 * Every field has a default, so PosUiState() is an empty, idle state.
 */
data class PosUiState(
    val shopList: List<Shop> = emptyList(),
    val selectedShop: Shop? = null,
    val shopError: Int? = null,
    val posList: List<Pos> = emptyList(),
    val selectedPos: Pos? = null,
    val posError: Int? = null,
    val newPosName: String = "",
    val posNameError: Int? = null,
    val isLoading: Boolean = false
)
