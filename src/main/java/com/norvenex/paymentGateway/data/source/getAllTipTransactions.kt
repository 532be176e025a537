/*
 * Reads at most 1000 TipTransaction rows whose is_backup is 0 and turns each one into a
 * PGTipTransaction through PaymentGatewayDBHanlder's cursor extension. The database is opened
 * first and closed once the cursor is released; with no ORDER BY, which rows fill the limit is
 * left to SQLite.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.paymentGateway.domain.model.PGTipTransaction
import com.norvenex.util.DatabaseManager

suspend fun getAllTipTransactionsWork(): List<PGTipTransaction> {
    val db = DatabaseManager.getInstance().openDatabase()
    val query = """
                SELECT * 
                FROM TipTransaction 
                WHERE is_backup = 0 
                LIMIT 1000
            """.trimIndent()

    val list = db.rawQuery(query, null).use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                add(with(PaymentGatewayDBHanlder) { cursor.toPGTipTransaction() })
            }
        }
    }
    DatabaseManager.getInstance().closeDatabase()
    return list
}
