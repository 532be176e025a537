/*
 * Lists the payment devices set up for one payment type, using a single SQL query that joins the
 * device, gateway, payment-type mapping, payment option and terminal tables. The type code is
 * escaped into the query text, and each result row becomes a ConfiguredPaymentGateway. The
 * DatabaseManager handle is closed only after the cursor's use block has finished. A device
 * appears once per matching terminal and payment-option row, so a device with two enabled
 * terminals gives two entries.
 */
package com.norvenex.paymentGateway.data.source

import android.database.DatabaseUtils
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.util.DatabaseManager

suspend fun fetchSelectedGatewaysByPaymentTypeWork(selectedPaymentMethod: String): List<ConfiguredPaymentGateway> {
    val db = DatabaseManager.getInstance().openDatabase()

    // Quoted and escaped so it can be placed directly into the SQL text
    val safePaymentType = DatabaseUtils.sqlEscapeString(selectedPaymentMethod)

    // The escaped value already carries its own quotes, so it is placed here without extra ones;
    // for example O'Hare becomes 'O''Hare'. The T.is_enable filter in WHERE drops rows where the
    // LEFT JOIN found no terminal, because their T columns are NULL, so only devices with an
    // enabled terminal row are returned.
    val query = """
            SELECT 
                D.pg_device_id,
                D.pg_code,
                D.device_name,
                D.is_semi_integration,
                D.api_settings,
                D.is_enable AS is_payment_device_enable,
                G.pg_name,
                G.is_enable AS is_payment_gateway_enable,
                P.payment_type_code,
                O.payment_method_name,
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
                       ON (D.pg_code = G.pg_code)
                INNER JOIN PaymentTypePaymentGateway P
                       ON (G.pg_code = P.pg_code)
                INNER JOIN paymentOption O
                       ON (O.paymentMethod = P.payment_type_code)
                LEFT JOIN PaymentTerminal T
                       ON D.pg_device_id = T.pg_device_id
                WHERE O.payment_gateway_enable = 1 
                  AND G.is_enable = 1 
                  AND P.is_enable = 1 
                  AND P.payment_type_code = $safePaymentType 
                  AND D.is_enable = 1
                  AND T.is_enable = 1
            """.trimIndent()

    // use closes the cursor even if mapping a row throws. getColumnIndexOrThrow raises
    // IllegalArgumentException when a column or alias such as is_payment_device_enable is absent
    // from the result.
    val list = db.rawQuery(query, null).use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                // NULL columns come back as null from getString and as 0 from getInt, so a NULL
                // auto_batch_status reads as batchCloseStatus 0.
                add(
                    ConfiguredPaymentGateway(
                        pgId = cursor.getString(cursor.getColumnIndexOrThrow("pg_device_id")),
                        pgCode = cursor.getString(cursor.getColumnIndexOrThrow("pg_code")),
                        pgName = cursor.getString(cursor.getColumnIndexOrThrow("pg_name")),
                        deviceName = cursor.getString(cursor.getColumnIndexOrThrow("device_name")),
                        apiSettings = cursor.getString(cursor.getColumnIndexOrThrow("api_settings")),
                        isSemiIntegration = cursor.getString(cursor.getColumnIndexOrThrow("is_semi_integration")),
                        paymentTypeCode = cursor.getString(cursor.getColumnIndexOrThrow("payment_type_code")),
                        paymentMethodName = cursor.getString(cursor.getColumnIndexOrThrow("payment_method_name")),
                        protocol = cursor.getString(cursor.getColumnIndexOrThrow("protocol")),
                        ipAddress = cursor.getString(cursor.getColumnIndexOrThrow("ip_address")),
                        port = cursor.getString(cursor.getColumnIndexOrThrow("port")),
                        batchCloseTime = cursor.getString(cursor.getColumnIndexOrThrow("batch_close_time")),
                        batchCloseStatus = cursor.getInt(cursor.getColumnIndexOrThrow("auto_batch_status")),
                        isPaymentDevice = cursor.getInt(cursor.getColumnIndexOrThrow("is_payment_device")),
                        isOfflinePayment = cursor.getInt(cursor.getColumnIndexOrThrow("is_offline_payment")),
                        isPaymentGatewayEnable = cursor.getInt(cursor.getColumnIndexOrThrow("is_payment_gateway_enable")),
                        isPaymentDeviceEnable = cursor.getInt(cursor.getColumnIndexOrThrow("is_payment_device_enable")),
                        isTerminalConnectionEnable = cursor.getInt(cursor.getColumnIndexOrThrow("is_terminal_connection_enable")),
                    )
                )
            }
        }
    }
    // The list is fully built and the cursor closed before the database is closed, so the returned
    // entries no longer depend on the connection.
    DatabaseManager.getInstance().closeDatabase()
    return list
}
