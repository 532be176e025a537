/*
 * Closed set of one-off outcomes for the voucher flow, from stock transfer id generation and
 * voucher validation to purchase permission, dismissal, cart addition and decode failure, with
 * None standing for no effect.
 */
package com.valvovo.feature.home.presentation.voucher.model

sealed class VoucherEffect {
    data class OnStockTransferIdGenerated(val stockTransferId: String) : VoucherEffect()
    data class OnStockTransferIdGenerationError(val error: String) : VoucherEffect()
    data object OnNetworkFaliure : VoucherEffect() {
        override fun toString() = "OnNetworkFaliure"
    }

    /**
     * Unlike VoucherAction.ValidateSuccess, this success effect carries the voucher name alongside
     * the amount, so a receiver gets both without a second lookup.
     */
    data class OnValidateSuccess(
        val voucherAmount: Double,
        val voucherName: String
    ) :
        VoucherEffect()

    data class OnValidateError(val error: String) : VoucherEffect()

    data object OnAskPermissionToPurchaseVoucher : VoucherEffect() {
        override fun toString() = "OnAskPermissionToPurchaseVoucher"
    }

    data object OnDismiss : VoucherEffect() {
        override fun toString() = "OnDismiss"
    }

    data class OnAddVoucherToCart(val voucherCode: String) : VoucherEffect()

    data object OnUnsuccessfulVoucherDecode : VoucherEffect() {
        override fun toString() = "OnUnsuccessfulVoucherDecode"
    }

    data object None : VoucherEffect() {
        override fun toString() = "None"
    }
}
