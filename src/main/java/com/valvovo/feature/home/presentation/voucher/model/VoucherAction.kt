/*
 * Closed set of voucher validation outcomes: an error, a success carrying the amount, or no
 * outcome.
 */
package com.valvovo.feature.home.presentation.voucher.model

sealed class VoucherAction {
    data object ValidateError : VoucherAction() {
        override fun toString() = "ValidateError"
    }

    data class ValidateSuccess(val voucherAmount: Double) : VoucherAction()

    data object None : VoucherAction() {
        override fun toString() = "None"
    }
}
