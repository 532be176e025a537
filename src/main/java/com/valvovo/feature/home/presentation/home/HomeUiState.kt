/*
 * Holds the home screen state: loading and cart-sync flags, the receipt item awaiting delete
 * confirmation, and the selected employee, each with a default value.
 */
package com.valvovo.feature.home.presentation.home

import com.norvenex.adapter.Employe
import com.norvenex.models.ReceiptItem1

data class HomeUiState(
    var isLoading: Boolean = false,
    var isCartItemDeleteConfirmationVisible: Boolean = false,
    var itemToDelete: ReceiptItem1? = null,

    var isSyncCart: Boolean = false,

    val selectedEmployee: Employe? = null,

    )
