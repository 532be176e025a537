/*
 * Loads each enabled payment gateway device with its gateway and any terminal connection settings,
 * and maps each result row to a ConfiguredPaymentGateway. The function opens the shared database
 * through DatabaseManager and runs one joined query. It reads the cursor row by row into a list,
 * then closes the cursor and then the database. Callers get one entry per device and terminal
 * pairing, not one per device.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.trimIndent

/**
 * Runs on Dispatchers.IO so the caller's thread waits on no disk access. The list is empty when no
 * enabled device has a matching gateway.
 */
suspend fun getAvailablePaymentGatewayListWork(): List<ConfiguredPaymentGateway> = withContext(Dispatchers.IO) {
    val db = DatabaseManager.getInstance().openDatabase()
    // The INNER JOIN drops any device whose pg_code has no PaymentGateway row, while the LEFT JOIN
    // keeps devices with no PaymentTerminal row. For example, device A with two terminals yields
    // two rows, and device B with none yields one row whose terminal columns are NULL. The three
    // is_enable columns are aliased so each has its own name. Because of the WHERE clause,
    // is_payment_device_enable is 1 on every row, while the gateway's flag is returned but not
    // filtered.
    db.rawQuery(
        """
            SELECT 
                D.pg_device_id,
                D.pg_code,
                D.device_name,
                D.is_semi_integration,
                D.api_settings,
                D.is_enable AS is_payment_device_enable,
                G.pg_name,
                G.is_enable AS is_payment_gateway_enable,
                T.protocol,
                T.ip_address,
                T.port,
                T.batch_close_time,
                T.auto_batch_status,
                T.is_payment_device,
                T.is_offline_payment,
                T.is_enable AS is_terminal_connection_enable
            FROM PaymentGatewayDevice D
            INNER JOIN PaymentGateway G 
                ON D.pg_code = G.pg_code
            LEFT JOIN PaymentTerminal T
                ON D.pg_device_id = T.pg_device_id 
            WHERE D.is_enable = 1
        """.trimIndent(),
        null
    ).use { cursor ->
        buildList {
            // The cursor starts before the first row and moveToNext returns false after the last,
            // so an empty result leaves the list empty.
            while (cursor.moveToNext()) {
                // Each column is found by name with getColumnIndexOrThrow, which throws if an
                // alias in the query no longer matches the name looked up here. Where the LEFT
                // JOIN found no terminal, getString gives null and getInt gives 0, so flags such
                // as isPaymentDevice read as 0.
                add(
                    ConfiguredPaymentGateway(
                        pgId = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "pg_device_id"
                            )
                        ),
                        pgCode = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "pg_code"
                            )
                        ),
                        pgName = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "pg_name"
                            )
                        ),
                        deviceName = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "device_name"
                            )
                        ),
                        apiSettings = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "api_settings"
                            )
                        ),
                        isSemiIntegration = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "is_semi_integration"
                            )
                        ),
                        protocol = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "protocol"
                            )
                        ),
                        ipAddress = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "ip_address"
                            )
                        ),
                        port = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "port"
                            )
                        ),
                        batchCloseTime = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                "batch_close_time"
                            )
                        ),
                        batchCloseStatus = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                "auto_batch_status"
                            )
                        ),
                        isPaymentDevice = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                "is_payment_device"
                            )
                        ),
                        isOfflinePayment = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                "is_offline_payment"
                            )
                        ),

                        isPaymentGatewayEnable = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                "is_payment_gateway_enable"
                            )
                        ),
                        isPaymentDeviceEnable = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                "is_payment_device_enable"
                            )
                        ),
                        isTerminalConnectionEnable = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                "is_terminal_connection_enable"
                            )
                        ),
                    )
                )
            }
        }
    }.also {
        // Runs after use has closed the cursor and the list is built, and releases the database
        // opened at the top.
        DatabaseManager.getInstance().closeDatabase()
    }
}
