/*
 * Carries a Bundle of changed payment-option fields; the constants are the Bundle keys used to
 * read and write them.
 */
package com.norvenex.payment.model

import android.os.Bundle

data class PaymentOptionPayload(
    val changes: Bundle
) {
    companion object {
        const val KEY_CASHIER_AMOUNT = "KEY_CASHIER_AMOUNT"
        const val KEY_IS_PAYMENT_METHOD_SELECTED = "KEY_IS_PAYMENT_METHOD_SELECTED"
        const val SET_SELECTED_CASH_SUGGESTION = "SET_SELECTED_CASH_SUGGESTION"
        const val KEY_SURCHARGE_VALUE = "KEY_SURCHARGE_VALUE"
        const val KEY_ADD_SURCHARGE = "KEY_ADD_SURCHARGE"
        /**
         * These two keys have values without the KEY_ prefix, unlike their names.
         */
        const val KEY_CREDIT_TOPUP_VALUE = "CREDIT_TOPUP_VALUE"
        const val KEY_CREDIT_REDEEM_VALUE = "CREDIT_REDEEM_VALUE"
    }
}
