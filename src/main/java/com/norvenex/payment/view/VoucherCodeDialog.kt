package com.norvenex.payment.view

import android.app.Activity
import com.norvenex.dialog.RedeemVoucherDialog
import com.norvenex.payment.viewModel.VoucherResult
import com.norvenex.util.CommonMethod
import com.norvenex.validator.Validator

/**
 * Voucher redeem dialog for the payment screen. It reports one VoucherResult: Success with the
 * voucher type, code and amount, or Cancelled. A refused code is shown and the dialog stays open
 * for another.
 */
abstract class VoucherCodeDialog(activity: Activity, validator: Validator) :
    RedeemVoucherDialog(activity, validator, null) {

    abstract fun onVoucherResult(result: VoucherResult)

    override fun onRedeemVoucherSuccess(voucherType: String?, voucherCode: String?, amount: Double) {
        dismiss()
        onVoucherResult(VoucherResult.Success(voucherType ?: "", voucherCode ?: "", amount))
    }

    override fun onRedeemVoucherError(msg: String?) {
        CommonMethod.showCustomToast(context, msg ?: "")
    }

    override fun onCancelRedeemVoucherClicked() {
        onVoucherResult(VoucherResult.Cancelled)
    }
}
