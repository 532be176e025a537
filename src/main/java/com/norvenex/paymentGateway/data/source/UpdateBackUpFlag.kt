/*
 * Sets one flag column to isBackup on rows whose id appears in ids, a comma-separated list placed
 * directly into the IN clause.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.util.DatabaseManager

suspend fun updateBackUpFlagWork(ids: String, tableName: String, backupColumn: String, isBackup: Int) {
    val db = DatabaseManager.getInstance().openDatabase()
    try {
        val update = "UPDATE $tableName SET $backupColumn='$isBackup' WHERE id IN($ids)"
        db.execSQL(update)
    } finally {
        DatabaseManager.getInstance().closeDatabase()
    }
}
