package com.norvenex.paymentGateway.data.source

import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the first terminal row for the device, or null when no row matches.
 */
internal suspend fun PaymentGatewayDBHanlder.getPaymentTerminalByDeviceId(pgDeviceId: String): PaymentTerminal? =
    withContext(Dispatchers.IO) {
        val db = DatabaseManager.getInstance().openDatabase()
        var obj: PaymentTerminal? = null
        val sql = "SELECT * FROM ${PaymentGatewayDBHanlder.PAYMENT_TERMINAL.TABLE_NAME} WHERE ${PaymentGatewayDBHanlder.PAYMENT_TERMINAL.pgDeviceID} = ?"
        // The device id is bound as a parameter, so it needs no escaping.
        db.rawQuery(sql, arrayOf(pgDeviceId)).use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow fails loudly if a column is missing from the table,
                // instead of reading index -1.
                obj = PaymentTerminal(
                    pgDeviceID = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.pgDeviceID)),
                    protocol = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.protocol)),
                    ip = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.ip)),
                    port = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.port)),
                    autoBatchStatus = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.autoBatchStatus)),
                    batchCloseTime = cursor.getString(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.batchCloseTime)),
                    isPaymentDevice = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.isPaymentDevice)),
                    isOfflinePayment = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.isOfflinePayment)),
                    isEnable = cursor.getInt(cursor.getColumnIndexOrThrow(PaymentGatewayDBHanlder.PAYMENT_TERMINAL.isEnable))
                )
            }
        }
        // Balances the openDatabase call at the top of this block.
        DatabaseManager.getInstance().closeDatabase()
        obj
    }
