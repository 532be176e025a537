/*
 * Upserts a tip transaction on the IO dispatcher. It looks up an existing row id first, then
 * updates that row or inserts a new one, and releases the database in a finally block.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.paymentGateway.domain.model.PGTipTransaction
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes (or replaces) a tip transaction, keyed by invoice number and gateway code. */
internal suspend fun PaymentGatewayDBHanlder.insertTipTransactionWork(transaction: PGTipTransaction): Long =
    withContext(Dispatchers.IO) {
        val db = DatabaseManager.getInstance().openDatabase()
        try {
            val values = transaction.toContentValues().apply {
                // Every written row, whether new or replaced, gets IS_BACKUP set to 0.
                put(PG_TIP_TRANSACTION.IS_BACKUP, 0)
            }

            // A positive id means a matching row exists and should be overwritten in place.
            val existingId = isDuplicate(transaction.mainInvoiceNumber, transaction.pgCode)

            // This branch returns the count of updated rows, while the insert branch returns the
            // new row id, or -1 on failure.
            if (existingId > 0) {
                db.update(
                    PG_TIP_TRANSACTION.TABLE_NAME,
                    values,
                    "${PG_TIP_TRANSACTION.ID}=?",
                    arrayOf(existingId.toString())
                ).toLong()
            } else {
                db.insert(PG_TIP_TRANSACTION.TABLE_NAME, null, values)
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase()
        }
    }
