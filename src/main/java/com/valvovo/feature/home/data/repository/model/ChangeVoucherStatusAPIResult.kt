/*
 * The result of a voucher status change call: either an error message or a list of voucher detail
 * responses.
 */
package com.valvovo.feature.home.data.repository.model

import com.norvenex.api.model.response.ValidateVoucher.VoucherDetailsResponse

import java.util.ArrayList

sealed class ChangeVoucherStatusAPIResult {
    data class Error(val error:String): ChangeVoucherStatusAPIResult()
    data class Success(val responseList: ArrayList<VoucherDetailsResponse>): ChangeVoucherStatusAPIResult()
}
