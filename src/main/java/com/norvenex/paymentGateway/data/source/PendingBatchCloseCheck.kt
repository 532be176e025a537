/*
 * Answers an existence question with a single-row query on the IO dispatcher. It releases the
 * database in a finally block.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** True when a PAX or Dejavoo sale in the transaction log still awaits batch close, optionally for one invoice. */
internal suspend fun PaymentGatewayDBHanlder.hasPendingsForBatchCloseWork(invoiceNumber: String?): Boolean =
    withContext(Dispatchers.IO) {
        val db = DatabaseManager.getInstance().openDatabase()
        val args = ArrayList<String>()
        // Each appended placeholder has its value added to args in the same order, and the order
        // must stay matched. For invoice INV-7, args is SALE, 0, PAX, DEJAVOO, INV-7. A null or
        // blank invoice leaves four args and checks all invoices.
        val baseCondition = buildString {
            append("${PG_TRANSACTION_LOG.API_METHOD_NAME} = ?")
            append(" AND ${PG_TRANSACTION_LOG.BATCH_CLOSE} = ?")
            append(" AND ${PG_TRANSACTION_LOG.PG_CODE} IN (?, ?)")
            args.add("SALE")
            args.add("0")
            args.add("PAX")
            args.add("DEJAVOO")

            if (!invoiceNumber.isNullOrBlank()) {
                append(" AND ${PG_TRANSACTION_LOG.MAIN_INVOICE_NUMBER} = ?")
                args.add(invoiceNumber)
            }
        }

        // SELECT 1 with LIMIT 1 stops at the first match, so the count is either 0 or 1.
        val sql = """
            SELECT 1
            FROM ${PG_TRANSACTION_LOG.TABLE_NAME}
            WHERE $baseCondition
            LIMIT 1
        """.trimIndent()

        // The finally block closes the database even if the query throws.
        try {
            db.rawQuery(sql, args.toTypedArray()).use { cursor ->
                cursor.count > 0
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase()
        }
    }
