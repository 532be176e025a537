/*
 * Fetches the configuration for one payment device on the IO dispatcher. It joins the device row
 * to its gateway by gateway code, and to its terminal by device ID. It then turns the first result
 * row into a ConfiguredPaymentGateway through the cursor's toConfigPaymentGateway mapper. It
 * returns null when no row comes back. Each call opens the database through DatabaseManager and
 * closes it again before returning.
 */
package com.norvenex.paymentGateway.data.source

import android.database.DatabaseUtils
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the gateway, device and terminal details for one device.
 */
internal suspend fun PaymentGatewayDBHanlder.getPaymentGatewayDetailWork(pgDeviceID: String): ConfiguredPaymentGateway? =
    withContext(Dispatchers.IO) {
        val db = DatabaseManager.getInstance().openDatabase()

        // The INNER JOIN drops a device whose code has no gateway row, so such a device yields
        // null. The LEFT JOIN keeps a device with no terminal, and its terminal columns come back
        // null. The aliases give the three status and enable columns distinct result names.
        // sqlEscapeString wraps the ID in quotes and doubles inner quotes, so ab'c becomes
        // 'ab''c'.
        val sql = """
            SELECT 
                D.${PAYMENT_GATEWAY_DEVICE.PGD_DEVICE_ID},
                D.${PAYMENT_GATEWAY_DEVICE.PGD_CODE},
                D.${PAYMENT_GATEWAY_DEVICE.PGD_NAME},
                D.${PAYMENT_GATEWAY_DEVICE.PGD_IS_SEMI_INTEGRATION},
                D.${PAYMENT_GATEWAY_DEVICE.PGD_API_SETTINGS},
                D.${PAYMENT_GATEWAY_DEVICE.PGD_STATUS} AS is_payment_device_enable,
                G.${PAYMENT_GATEWAY.PG_NAME},
                G.${PAYMENT_GATEWAY.PG_STATUS} AS is_payment_gateway_enable,
                T.${PAYMENT_TERMINAL.PT_PROTOCOL},
                T.${PAYMENT_TERMINAL.PT_IP_ADDRESS},
                T.${PAYMENT_TERMINAL.PT_PORT},
                T.${PAYMENT_TERMINAL.PT_BATCH_CLOSE_TIME},
                T.${PAYMENT_TERMINAL.PT_AUTO_BATCH_STATUS},
                T.${PAYMENT_TERMINAL.PT_IS_PAYMENT_DEVICE},
                T.${PAYMENT_TERMINAL.PT_IS_OFFLINE_PAYMENT},
                T.${PAYMENT_TERMINAL.PT_IS_ENABLE} AS is_terminal_connection_enable
            FROM ${PAYMENT_GATEWAY_DEVICE.TABLE_NAME} D
            INNER JOIN ${PAYMENT_GATEWAY.TABLE_NAME} G 
                ON D.${PAYMENT_GATEWAY_DEVICE.PGD_CODE} = G.${PAYMENT_GATEWAY.PG_CODE}
            LEFT JOIN ${PAYMENT_TERMINAL.TABLE_NAME} T
                ON D.${PAYMENT_GATEWAY_DEVICE.PGD_DEVICE_ID} = T.${PAYMENT_TERMINAL.PT_DEVICE_ID} 
            WHERE D.${PAYMENT_GATEWAY_DEVICE.PGD_DEVICE_ID} = ${DatabaseUtils.sqlEscapeString(pgDeviceID)}
        """.trimIndent()

        val cursorGW = db.rawQuery(sql, null)
        var pg: ConfiguredPaymentGateway? = null
        // Only the first row is mapped, so extra terminal rows for the same device are ignored.
        // The use block closes the cursor before the database is closed.
        cursorGW.use { cursor ->
            if (cursor.moveToFirst()) {
                pg = cursor.toConfigPaymentGateway()
            }
        }
        // This close pairs with the openDatabase call at the start of the block.
        DatabaseManager.getInstance().closeDatabase()
        pg
    }
