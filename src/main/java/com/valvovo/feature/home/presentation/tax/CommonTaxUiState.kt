/*
 * Tax dialog state: the editable fixed charges and a flag requesting dismissal.
 */
package com.valvovo.feature.home.presentation.tax

import com.norvenex.models.ItemTax

data class CommonTaxUiState(
    val fixedCharges: List<ItemTax> = emptyList(),
    val dismissDialog: Boolean = false
)
