/*
 * Holds a title and a quantity kept as text, both empty until set.
 */
package com.valvovo.feature.home.presentation.quantitychange

data class QuantityChangeUiState(
    val title: String = "",
    val qty: String = ""
)
