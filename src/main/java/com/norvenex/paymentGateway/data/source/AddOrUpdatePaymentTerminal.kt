/*
 * Writes one payment terminal's settings as a row of the PaymentTerminal table on the IO
 * dispatcher and reports whether SQLite accepted the write. The database is opened from the shared
 * DatabaseManager instance before the write and closed through the same instance afterwards.
 */
package com.norvenex.paymentGateway.data.source

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.util.DatabaseManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addOrUpdatePaymentTerminalWork(paymentTerminal: PaymentTerminal): Boolean = withContext(Dispatchers.IO) {
    val db = DatabaseManager.getInstance().openDatabase()

    val values = ContentValues()
    values.put("pg_device_id", paymentTerminal.deviceId)
    values.put("protocol", paymentTerminal.protocol)
    values.put("ip_address", paymentTerminal.ipAddress)
    values.put("port", paymentTerminal.port)
    values.put("auto_batch_status", paymentTerminal.autoBatchStatus)
    values.put("batch_close_time", paymentTerminal.batchCloseTime)
    values.put("is_payment_device", paymentTerminal.isPaymentDevice)
    values.put("is_offline_payment", paymentTerminal.isOfflinePayment)
    values.put("is_enable", paymentTerminal.isEnable)

    // Replaces an existing row on a key conflict
    val rowId = db.insertWithOnConflict(
        "PaymentTerminal",
        null,
        values,
        SQLiteDatabase.CONFLICT_REPLACE
    )

    // Closes through the same manager instance that opened the database above, so the open and
    // close calls stay paired.
    DatabaseManager.getInstance().closeDatabase()

    // insertWithOnConflict returns -1 when the write fails, so any other row id counts as success.
    rowId != -1L
}
