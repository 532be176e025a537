/*
 * Holds combo screen state: pools with their items, selected receipt items, and whether Done is
 * visible or clicked.
 */
package com.valvovo.feature.home.presentation.combo

import com.norvenex.models.ComboItem
import com.valvovo.feature.home.domain.model.combo.PoolWithItems

data class ComboUiState(
    val poolWithItemsList: List<PoolWithItems> = emptyList(),
    val selectedReceiptItems: MutableList<ComboItem> = mutableListOf(),
    val isDoneVisible: Boolean = false,
    val isDoneClicked: Boolean = false
)
