/*
 * The result of validating a voucher: an error message, None with no data, or success with the
 * voucher's amount and name.
 */
package com.valvovo.feature.home.domain.model

sealed class ValidateVoucherAPIResult {
    data class ValidateError(val error: String): ValidateVoucherAPIResult()
    data object None : ValidateVoucherAPIResult()
    data class ValidateSuccess(val voucherAmount: Double, val voucherName: String) : ValidateVoucherAPIResult()
}
