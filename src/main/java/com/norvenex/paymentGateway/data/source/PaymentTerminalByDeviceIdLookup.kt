/*
 * Reads the terminal row stored for one device ID on the IO dispatcher. It copies each column into
 * a PaymentTerminal and returns null when no row matches. Each call opens the database through
 * DatabaseManager and closes it after the cursor is done.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentGatewayDBHanlder.getPaymentTerminalByDeviceIdWork(pgDeviceId: String): PaymentTerminal? =
    withContext(Dispatchers.IO) {
        val db = DatabaseManager.getInstance().openDatabase()
        var terminal: PaymentTerminal? = null
        // The device ID is bound to the placeholder rather than spliced into the text, so quotes
        // in it need no escaping.
        val sql = "SELECT * FROM ${PaymentGatewayDBHanlder.PAYMENT_TERMINAL.TABLE_NAME} WHERE ${PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_DEVICE_ID} = ?"
        db.rawQuery(sql, arrayOf(pgDeviceId)).use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first matching row is read. getColumnIndexOrThrow throws
                // IllegalArgumentException if a named column is absent from the result. Port and
                // batch close time are read as strings, while the status and flag columns are read
                // as ints.
                terminal = PaymentTerminal(
                    deviceId = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_DEVICE_ID)),
                    protocol = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_PROTOCOL)),
                    ipAddress = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_IP_ADDRESS)),
                    port = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_PORT)),
                    autoBatchStatus = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_AUTO_BATCH_STATUS)),
                    batchCloseTime = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_BATCH_CLOSE_TIME)),
                    isPaymentDevice = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_IS_PAYMENT_DEVICE)),
                    isOfflinePayment = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_IS_OFFLINE_PAYMENT)),
                    isEnable = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.PT_IS_ENABLE))
                )
            }
        }
        // The cursor is already closed by use at this point, so only the database reference is
        // released.
        DatabaseManager.getInstance().closeDatabase()
        terminal
    }
