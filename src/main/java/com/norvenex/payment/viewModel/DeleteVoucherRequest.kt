/*
 * Gets a server transaction ID through the base class under the "VOUCHERS" type. When the ID
 * arrives, it starts a "REDEEM" status change for the single voucher code. Each outcome goes to
 * deleteVoucherListener: per-voucher success or failure, a failed status change with a null
 * message, or a failed ID request with a fallback message.
 */
package com.norvenex.payment.viewModel

import android.app.Application
import com.norvenex.api.model.response.ValidateVoucher.VoucherDetailsResponse
import com.norvenex.job.VoucherStatusChange
import com.norvenex.models.VoucherStatusChangeDataList
import com.norvenex.payment.view.PaymentFragment
import com.valvovo.core.apicontroller.GenerateStockTransferId
import dranetia.NCPOS.R

/**
 * Concrete [GenerateStockTransferId] used to obtain a transaction ID from the server
 * and then call VoucherStatusChange to change the status of the voucher being deleted.
 */
class DeleteVoucherRequest internal constructor(
    private val voucherCode: String,
    private val viewModel: PaymentViewModel,
    private val deleteVoucherListener: PaymentFragment.DeleteVoucherListener,
    application: Application,
    defaultUrl: String,
    clientCode: String
) : GenerateStockTransferId(
    application,
    defaultUrl,
    clientCode,
    "VOUCHERS",
    true
) {

    override fun getTransactionId(tId: String) {
        val voucherStatusChangeDataList = VoucherStatusChangeDataList().apply {
            addVoucherCode(voucherCode)
        }
        // Constructing this anonymous VoucherStatusChange is the only step here. Its outcome
        // arrives through the two overrides below.
        object : VoucherStatusChange(
            viewModel.context,
            "VOUCHER_STATUS_CHANGE",
            tId,
            voucherStatusChangeDataList,
            "REDEEM"
        ) {
            override fun voucherStatusChangeSuccess(voucherDetailsResponseArray: ArrayList<VoucherDetailsResponse>) {
                // The listener is called once per response entry, so several entries can produce
                // several calls. An empty array triggers neither onSuccess nor onFailure.
                for (voucherDetailsResponse in voucherDetailsResponseArray) {
                    if (voucherDetailsResponse.isVoucherStatusChange == 1) {
                        viewModel.log("deleteVoucher: Voucher deleted successfully")
                        deleteVoucherListener.onSuccess()
                    } else {
                        viewModel.log("deleteVoucher: Voucher delete error ${voucherDetailsResponse.voucherError}")
                        // The trim removes leading and trailing characters at or below a space,
                        // which covers whitespace and control characters.
                        deleteVoucherListener.onFailure(voucherDetailsResponse.voucherError.trim { it <= ' ' })
                    }
                }
            }

            override fun error() {
                viewModel.log("deleteVoucher: Voucher delete error")
                // This failure carries a null message, unlike the ID failure below.
                deleteVoucherListener.onFailure(null)
            }
        }
    }

    override fun error(error: String) {
        viewModel.log("deleteVoucher: Voucher delete error $error")
        deleteVoucherListener.onFailure(
            if (error.isBlank() || error == "Error") {
                viewModel.context.getString(R.string.payment_redeem_voucher_error_occurred)
            } else {
                error
            }
        )
    }
}
