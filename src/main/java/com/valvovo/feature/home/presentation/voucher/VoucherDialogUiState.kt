/*
 * Holds a voucher dialog's entered name and code, error flags, scanner visibility and loading
 * state; defaults describe an empty, idle dialog.
 */
package com.valvovo.feature.home.presentation.voucher

data class VoucherDialogUiState(
    val voucherName: String = "",
    val voucherCode: String = "",
    val voucherCodeError: Boolean? = false,
    val purchaseVoucherError: String = "",
    val isScannerVisible: Boolean = false,
    var isLoading: Boolean = false
)
