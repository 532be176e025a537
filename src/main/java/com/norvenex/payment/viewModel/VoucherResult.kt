/*
 * Voucher outcome: success carrying name, code and amount; an error message; or cancellation.
 */
package com.norvenex.payment.viewModel

sealed class VoucherResult {
    data class Success(
        val name: String,
        val code: String,
        val amount: Double
    ) : VoucherResult()
    data class Error(val error: String) : VoucherResult()
    data object Cancelled : VoucherResult()
}
