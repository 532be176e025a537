/*
 * Turns a CreditTopUpSummary into one receipt string by appending, in a fixed order, a centred
 * title, a divider, five label-value rows, the top-up amount and the total credit balance with
 * currency, and a centred thank-you. Labels come from string resources read through the given
 * Context, while the layout of each row and divider comes from the passed ReceiptBuildUtils. The
 * class holds no fields, so one injected instance can build any number of receipts.
 */
package com.valvovo.feature.credit_topup.data.printer

import android.content.Context

import com.norvenex.printers.print_string_utils.ReceiptBuildUtils
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpSummary

import javax.inject.Inject

import dranetia.NCPOS.R

class CreditTopUpReceiptBuilder @Inject constructor() {

    fun build(
        context: Context,
        summary: CreditTopUpSummary,
        receiptBuildUtils: ReceiptBuildUtils,
        profileData: ProfileData
    ): String {

        // Decimal places are read from the ProfileData singleton rather than from the profileData
        // argument, so the argument supplies only the currency.
        val decimalPlaces = ProfileData.getInstance().decimalPlaces
        val currency = profileData.currency

        // Both amounts use the same decimal count and are later joined to the currency with a
        // single space.
        val amountStr = Utility.getDecimalPlaceString(
            decimalPlaces,
            summary.creditTopUpAmount
        )

        val totalCreditStr = Utility.getDecimalPlaceString(
            decimalPlaces,
            summary.totalCreditBalance
        )

        return buildString {

            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_credit_top_up_receipt_title),
                    ReceiptBuildUtils.Align.CENTER
                )
            )

            // A centred line holding only a space leaves a gap between the title and the first
            // divider.
            append(
                receiptBuildUtils.print(
                    " ",
                    ReceiptBuildUtils.Align.CENTER
                )
            )

            append(receiptBuildUtils.divider())

            // The two-argument print overload lays out a label with its value, and the rows follow
            // the order customer, shop, cashier, date, reference.
            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_customer_name_label),
                    summary.customerName
                )
            )

            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_shop_label),
                    summary.shopName
                )
            )

            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_cashier_label),
                    summary.cashier
                )
            )

            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_date_label),
                    summary.date
                )
            )

            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_ref_no_label),
                    summary.refNo
                )
            )

            append(receiptBuildUtils.divider())

            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_credit_top_up_amount_label),
                    "$currency $amountStr"
                )
            )

            append(receiptBuildUtils.divider())

            // This row prints summary.totalCreditBalance, formatted into totalCreditStr, under the
            // available-balance label.
            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_available_credit_balance),
                    "$currency $totalCreditStr"
                )
            )

            append(receiptBuildUtils.divider())

            append(
                receiptBuildUtils.print(
                    " ",
                    ReceiptBuildUtils.Align.CENTER
                )
            )

            append(
                receiptBuildUtils.print(
                    context.getString(R.string.credit_topup_receipt_thank_you),
                    ReceiptBuildUtils.Align.CENTER
                )
            )

            // A final centred newline pads the end of the receipt after the thank-you line.
            append(
                receiptBuildUtils.print(
                    "\n",
                    ReceiptBuildUtils.Align.CENTER
                )
            )
        }
    }
}
