/*
 * The domain outcome of a voucher status change, where Success also flags whether a voucher was
 * deleted.
 */
package com.valvovo.feature.home.domain.model

sealed class ChangeVoucherStatus{
    data class Error(val error:String): ChangeVoucherStatus()
    data class Success(val error:String, val hasDeletedVoucher: Boolean): ChangeVoucherStatus()

}
