package com.norvenex.payment.view

import android.app.Activity
import com.norvenex.dialog.RedeemVoucherDialog
import com.norvenex.payment.viewModel.VoucherResult
import com.norvenex.validator.Validator

/**
 * Voucher redeem dialog for the payment screen. It reports one VoucherResult: Success with the
 * voucher type, code and amount, Error with a message, or Cancelled.
 */
abstract class VoucherCodeDialog(activity: Activity, validator: Validator) :
    RedeemVoucherDialog(activity, validator, null) {

    abstract fun onVoucherResult(result: VoucherResult)

    override fun onRedeemVoucherSuccess(voucherType: String?, voucherCode: String?, amount: Double) {
        dismiss()
        onVoucherResult(VoucherResult.Success(voucherType ?: "", voucherCode ?: "", amount))
    }

    override fun onRedeemVoucherError(msg: String?) {
        onVoucherResult(VoucherResult.Error(msg ?: ""))
    }

    override fun onCancelRedeemVoucherClicked() {
        onVoucherResult(VoucherResult.Cancelled)
    }
}
