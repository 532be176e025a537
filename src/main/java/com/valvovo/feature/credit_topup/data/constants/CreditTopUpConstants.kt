/*
 * Holds shared literal values for the credit top-up feature: OTP on and off flags, default timer
 * lengths, an API error code, transaction codes and credit record types.
 */
package com.valvovo.feature.credit_topup.data.constants

object CreditTopUpConstants {
    const val OTP_ENABLED = 1
    const val OTP_DISABLED = 0
    /**
     * Both timer defaults are measured in seconds.
     */
    const val DEFAULT_RESEND_COOLDOWN_SECONDS = 60
    const val DEFAULT_OTP_VALID_SECONDS = 300
    const val API_ERROR_HOLD_NOT_FOUND = "HOLD_NOT_FOUND"
    const val CREDIT_TOP_UP_REASON = "Credit Topup"
    //Transaction code constants
    const val TRANSACTION_CODE_MANUAL = "MANUAL_TOPUP"
    const val TRANSACTION_CODE_REDEEM = "CREDIT_REDEEM"
    const val TRANSACTION_CODE_BALANCE_TOPUP = "BALANCE_TOPUP"
    //Credit record type constants
    const val CREDIT_TOPUP = "TOPUP"
    const val CREDIT_REDEEM = "REDEEM"
}
