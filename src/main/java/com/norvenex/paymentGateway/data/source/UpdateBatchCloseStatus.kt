/*
 * Marks the open TerminalTransactionLog rows for one terminal as batch-closed and returns how many
 * rows changed.
 */
package com.norvenex.paymentGateway.data.source

import android.content.ContentValues
import com.norvenex.util.DatabaseManager

suspend fun updateBatchCloseStatusWork(pgDeviceID: String): Int {
    val db = DatabaseManager.getInstance().openDatabase()
    try {
        val values = ContentValues().apply {
            put("batch_close", 1)
        }

        // Update all records for this terminal where batch_close = 0
        val whereClause = "pg_device_id = ? AND batch_close = ?"
        // Because only rows with batch_close 0 match, rows that are already closed stay untouched,
        // and a repeated call returns 0.
        val whereArgs = arrayOf(pgDeviceID, "0")

        return db.update(
            "TerminalTransactionLog",
            values,
            whereClause,
            whereArgs
        )
    } finally {
        DatabaseManager.getInstance().closeDatabase()
    }
}
