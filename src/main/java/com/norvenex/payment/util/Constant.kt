/*
 * Shared constants for the payment screens: the limit on note suggestions, cashier input length,
 * the default customer code, rounding-mode names and receipt and payment type codes.
 */
package com.norvenex.payment.util

object Constant {
    const val MAX_BANK_NOTE_SUGGESTION_COUNT = 4
    const val LOG_TAG = "POS_LOG"
    const val MAX_CASHIER_INPUT_LENGTH = 24

    //Customer related constant
    const val DEFAULT_CUSTOMER_CODE = "COM1"

    /**
     * Rounding modes are held as strings, so comparisons must use the same text.
     */
    const val ROUNDING_TYPE_AUTO = "AUTO"
    const val ROUNDING_TYPE_MANUAL = "MANUAL"
    const val ROUNDING_TYPE_NONE = "NONE"

    //Receipt type
    const val DIRECT_RECEIPT = 1
    const val PAST_RECEIPT = 2

    const val CUSTOMER_ORDER_ADVANCE = 9

    //Payment type
    const val PAYMENT = 1
}
