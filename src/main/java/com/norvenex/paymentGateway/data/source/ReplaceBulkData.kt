/*
 * Writes a list of items into the named table with one compiled REPLACE statement inside a single
 * transaction, using bindStatement to fill each row, and returns true only if every row is
 * written.
 */
package com.norvenex.paymentGateway.data.source

import android.database.sqlite.SQLiteStatement
import com.norvenex.util.DatabaseManager

suspend fun <T> replaceBulkData(
    dataList: List<T>,
    columns: List<String>,
    tableName: String,
    bindStatement: (SQLiteStatement, T) -> Unit
): Boolean {
    if (dataList.isEmpty()) return false

    val db = DatabaseManager.getInstance().openDatabase()
    var isSuccess = false
    // There is one "?" per column, so three columns give "?, ?, ?", and bindStatement must bind
    // indexes in the same column order.
    val placeholders = columns.joinToString(", ") { "?" }

    // REPLACE INTO handles both insertion and update based on primary key
    val sql = """
        REPLACE INTO $tableName (${columns.joinToString(", ")}) 
        VALUES ($placeholders)
    """.trimIndent()

    db.beginTransaction()
    try {
        db.compileStatement(sql).use { statement ->
            for (data in dataList) {
                // Clearing stops a previous item's values from carrying over into parameters that
                // this item leaves unbound.
                statement.clearBindings()
                bindStatement(statement, data)
                statement.executeInsert()
            }
        }
        db.setTransactionSuccessful()
        isSuccess = true
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        db.endTransaction()
        DatabaseManager.getInstance().closeDatabase()
    }

    return isSuccess
}
