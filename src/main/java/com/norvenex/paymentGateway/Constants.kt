/*
 * Holds shared constants for payment gateway handling: gateway codes, protocol names, API method
 * names, response statuses, a bundle key, tip timing values and forget types, all as Strings
 * except the last group.
 */
package com.norvenex.paymentGateway

object Constants {
    const val PG_CODE_PAYABLE = "PAYABLE"
    const val PG_CODE_DEJAVOO = "DEJAVOO"
    const val PG_CODE_DYNAMIC_QR = "DYNAMIC_QR"
    const val PG_CODE_ECOCASH = "ECOCASH"
    const val PG_CODE_PAIDCHAIN = "PAIDCHAIN"
    const val PG_CODE_PAX = "PAX"
    const val PG_CODE_PHONE_PE = "PHONEPE"
    const val PG_CODE_TEYA = "TEYA"
    const val PG_CODE_TYRO = "TYRO"
    const val PG_CODE_VALOR = "VALOR"
    const val PG_CODE_WALLEE = "WALLEE"

    /**
     * Protocol names are uppercase words only, without "://" or any host part.
     */
    const val HTTP = "HTTP"
    const val HTTPS = "HTTPS"

    const val PG_API_METHOD_NAME_SALE = "SALE"
    const val PG_API_METHOD_NAME_BATCH_CLOSE = "BATCHCLOSE"
    const val PG_API_METHOD_NAME_REFUND = "REFUND"
    const val PG_API_METHOD_NAME_ADJUST = "ADJUST"

    const val PG_RESPONSE_SUCCESS = "SUCCESS"
    const val PG_RESPONSE_FAILED = "FAILED"
    const val PG_RESPONSE_PENDING = "PENDING"
    const val PG_RESPONSE_CANCELD = "CANCELED"
    const val PG_RESPONSE_NO_INTERNET = "NO_INTERNET"
    const val PG_RESPONSE_TIMEOUT = "TIME_OUT"

    const val BUNDLE_KEY_PAYMENT_GATEWAY = "payment_gateway"

    const val PG_TIP_TYPE_BEFORE = "BEFORE"
    const val PG_TIP_TYPE_AFTER = "AFTER"

    /**
     * Forget types are Int constants, unlike the String constants above, and only the values 1 and
     * 2 are defined.
     */
    const val PG_FORGET_TYPE_DEVICE = 1
    const val PG_FORGET_TYPE_AUTH = 2
}
