/*
 * Reads at most 1000 TerminalTransactionLog rows whose is_backup is 0 and maps each one to a
 * PaymentGatewayLog with the cursor extension in PaymentGatewayDBHanlder. The database is opened
 * before the query and closed after the cursor is released; with no ORDER BY, which rows fill the
 * limit is left to SQLite.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.util.DatabaseManager

suspend fun getAllPGTransactionLogsWork(): List<PaymentGatewayLog> {
    val db = DatabaseManager.getInstance().openDatabase()
    val query = """
                SELECT * 
                FROM TerminalTransactionLog 
                WHERE is_backup = 0 
                LIMIT 1000
            """.trimIndent()

    val list = db.rawQuery(query, null).use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                add(with(PaymentGatewayDBHanlder) { cursor.toPaymentGatewayLog() })
            }
        }
    }
    DatabaseManager.getInstance().closeDatabase()
    return list
}
