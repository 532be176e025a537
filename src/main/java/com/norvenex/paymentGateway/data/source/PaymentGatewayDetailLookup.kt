package com.norvenex.paymentGateway.data.source

import android.database.DatabaseUtils
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the gateway, device and terminal details for one device.
 */
internal suspend fun PaymentGatewayDBHanlder.getPaymentGatewayDetail(pgDeviceID: String): ConfiguredPaymentGateway? =
    withContext(Dispatchers.IO) {
        val db = DatabaseManager.getInstance().openDatabase()

        // INNER JOIN drops devices whose gateway code has no gateway row, so those return null.
        // LEFT JOIN keeps devices without a terminal, leaving the terminal columns null. The three
        // isEnable columns are aliased so each stays distinct in the cursor.
        val sql = """
            SELECT 
                D.${PAYMENT_GATEWAY_DEVICE.pgDeviceID},
                D.${PAYMENT_GATEWAY_DEVICE.pgCode},
                D.${PAYMENT_GATEWAY_DEVICE.deviceName},
                D.${PAYMENT_GATEWAY_DEVICE.isSemiIntegration},
                D.${PAYMENT_GATEWAY_DEVICE.apiSettings},
                D.${PAYMENT_GATEWAY_DEVICE.isEnable} AS is_payment_device_enable,
                G.${PAYMENT_GATEWAY.pgName},
                G.${PAYMENT_GATEWAY.isEnable} AS is_payment_gateway_enable,
                T.${PAYMENT_TERMINAL.protocol},
                T.${PAYMENT_TERMINAL.ip},
                T.${PAYMENT_TERMINAL.port},
                T.${PAYMENT_TERMINAL.batchCloseTime},
                T.${PAYMENT_TERMINAL.autoBatchStatus},
                T.${PAYMENT_TERMINAL.isPaymentDevice},
                T.${PAYMENT_TERMINAL.isOfflinePayment},
                T.${PAYMENT_TERMINAL.isEnable} AS is_terminal_connection_enable
            FROM ${PAYMENT_GATEWAY_DEVICE.TABLE_NAME} D
            INNER JOIN ${PAYMENT_GATEWAY.TABLE_NAME} G 
                ON D.${PAYMENT_GATEWAY_DEVICE.pgCode} = G.${PAYMENT_GATEWAY.pgCode}
            LEFT JOIN ${PAYMENT_TERMINAL.TABLE_NAME} T
                ON D.${PAYMENT_GATEWAY_DEVICE.pgDeviceID} = T.${PAYMENT_TERMINAL.pgDeviceID} 
            WHERE D.${PAYMENT_GATEWAY_DEVICE.pgDeviceID} = ${DatabaseUtils.sqlEscapeString(pgDeviceID)}
        """.trimIndent()

        // There are no bind args here because sqlEscapeString has already quoted and escaped the
        // id inline.
        val cursorGW = db.rawQuery(sql, null)
        var pg: ConfiguredPaymentGateway? = null
        cursorGW.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first row is read. If several terminal rows share this device id, the
                // rest are ignored.
                pg = toConfigPaymentGateway(cursor)
            }
        }
        // Balances the openDatabase call at the top.
        DatabaseManager.getInstance().closeDatabase()
        pg
    }
