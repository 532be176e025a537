/*
 * Deletes every PaymentGatewayDevice row for a gateway code, and returns false without touching
 * the database when the code is null or blank.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.util.DatabaseManager

suspend fun removePaymentGatewayDeviceWork(pgCode: String?): Boolean {
    if (pgCode.isNullOrBlank()) return false

    val db = DatabaseManager.getInstance().openDatabase()
    return try {
        val rowsDeleted = db.delete(
            "PaymentGatewayDevice",
            "pg_code = ?",
            arrayOf(pgCode)
        )
        // An unknown code deletes nothing and also gives false.
        rowsDeleted > 0
    } finally {
        DatabaseManager.getInstance().closeDatabase()
    }
}
