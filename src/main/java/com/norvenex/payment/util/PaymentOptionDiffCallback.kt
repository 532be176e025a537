/*
 * Tells RecyclerView's DiffUtil how to compare payment-method rows and which parts of a row
 * changed. Rows count as the same item when their payment method ids match, and as unchanged when
 * all their compared fields are equal. For a changed row, getChangePayload records each changed
 * part under its own Bundle key, so the adapter can update just those views.
 */
package com.norvenex.payment.util

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.norvenex.payment.model.PaymentOptionPayload
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState

class PaymentOptionDiffCallback : DiffUtil.ItemCallback<PaymentMethodOptionUiState>() {
    override fun areItemsTheSame(oldItem: PaymentMethodOptionUiState,
                                 newItem: PaymentMethodOptionUiState): Boolean {
        return oldItem.paymentOptionModel.paymentMethodId == newItem.paymentOptionModel.paymentMethodId
    }

    override fun areContentsTheSame(oldItem: PaymentMethodOptionUiState,
                                    newItem: PaymentMethodOptionUiState): Boolean {
        // The suggestion lists are compared as their concatenated text, not element by element.
        return oldItem.payableAmount == newItem.payableAmount &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.selectedBankNoteSuggestion == newItem.selectedBankNoteSuggestion &&
                oldItem.isEnable == newItem.isEnable &&
                oldItem.addSurcharge == newItem.addSurcharge &&
                oldItem.surchargeInfo.value == newItem.surchargeInfo.value &&
                oldItem.creditTopUpValue == newItem.creditTopUpValue &&
                oldItem.creditRedeemValue == newItem.creditRedeemValue &&
                oldItem.bankNoteSuggestions.joinToString("") == newItem.bankNoteSuggestions.joinToString("") &&
                oldItem.textValue == newItem.textValue
    }

    override fun getChangePayload(oldItem: PaymentMethodOptionUiState,
                                  newItem: PaymentMethodOptionUiState): Any? {
        val bundle = Bundle()
        // A change in the payable amount or the enabled flag also triggers this key, with the new
        // selection state as its value, so those changes refresh the same views.
        if (oldItem.isSelected != newItem.isSelected || oldItem.payableAmount != newItem.payableAmount || oldItem.isEnable != newItem.isEnable) {
            bundle.putBoolean("KEY_IS_PAYMENT_METHOD_SELECTED", newItem.isSelected)
        }
        //Selected bank note change
        if (oldItem.bankNoteSuggestions.joinToString("") != newItem.bankNoteSuggestions.joinToString("") || oldItem.selectedBankNoteSuggestion != newItem.selectedBankNoteSuggestion) {
            // Carries only a flag; the binder reads the new list and the selected suggestion from
            // the item itself.
            bundle.putBoolean("SET_SELECTED_CASH_SUGGESTION", true)
        }

        //Cashier input change
        if (oldItem.textValue != newItem.textValue) {
            bundle.putString("KEY_CASHIER_AMOUNT", newItem.textValue)
        }

        // Toggling addSurcharge alone also sends the current surcharge value.
        if (oldItem.addSurcharge != newItem.addSurcharge || oldItem.surchargeInfo.value != newItem.surchargeInfo.value) {
            bundle.putDouble("KEY_SURCHARGE_VALUE", newItem.surchargeInfo.value)
        }

        if (oldItem.creditTopUpValue != newItem.creditTopUpValue) {
            bundle.putDouble("CREDIT_TOPUP_VALUE", newItem.creditTopUpValue)
        }

        if (oldItem.creditRedeemValue != newItem.creditRedeemValue) {
            bundle.putDouble("CREDIT_REDEEM_VALUE", newItem.creditRedeemValue)
        }

        // Returns null when none of the tracked fields differ, and RecyclerView then rebinds the
        // row in full instead of applying a partial update.
        return if (bundle.isEmpty) null else PaymentOptionPayload(bundle)
    }
}
