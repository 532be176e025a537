/*
 * Mutable button state: amount as text, selected flag, enabled flag.
 */
package com.norvenex.payment.viewModel

data class BankNoteSuggestionButtonUiState(
    var payableAmount: String = "",
    var isSelected: Boolean = false,
    var isEnable: Boolean = true, // Enabled button state
)
