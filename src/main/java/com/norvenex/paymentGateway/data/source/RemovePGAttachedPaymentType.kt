/*
 * Deletes the PaymentTypePaymentGateway rows that match both the payment type and the gateway
 * code, and returns true only when at least one row was removed.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.util.DatabaseManager

suspend fun removePGAttachedPaymentTypeWork(pgCode: String?, paymentType: String?): Boolean {
    if (pgCode.isNullOrBlank()) return false

    val db = DatabaseManager.getInstance().openDatabase()
    return try {
        val rowsDeleted = db.delete(
            "PaymentTypePaymentGateway",
            "payment_type_code = ? AND pg_code = ?",
            arrayOf(paymentType, pgCode)
        )
        rowsDeleted > 0
    } finally {
        DatabaseManager.getInstance().closeDatabase()
    }
}
