/*
 * Fetches the successful SALE rows of TerminalTransactionLog for one main invoice number that are
 * not yet batch-closed, and maps each to a PaymentGatewayLog.
 */
package com.norvenex.paymentGateway.data.source

import android.database.DatabaseUtils
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.trimIndent

suspend fun getPGSuccessSalesByInvoiceNumberWork(invoiceNumber: String): List<PaymentGatewayLog> = withContext(Dispatchers.IO) {
    val db = DatabaseManager.getInstance().openDatabase()
    // Each literal, the caller's invoice number included, goes through sqlEscapeString, which
    // quotes it and doubles any embedded single quotes.
    db.rawQuery(
        """
                SELECT * 
                FROM TerminalTransactionLog
                WHERE main_invoice_number = ${
            DatabaseUtils.sqlEscapeString(
                invoiceNumber
            )
        } 
                AND response_status = ${DatabaseUtils.sqlEscapeString("SUCCESS")} 
                AND api_method_name = ${DatabaseUtils.sqlEscapeString(
            "SALE"
        )} 
                AND batch_close = 0
            """.trimIndent(),
        null
    ).use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                // The mapping comes from toPaymentGatewayLog, reached through the
                // PaymentGatewayDBHanlder scope that with opens.
                add(with(PaymentGatewayDBHanlder) { cursor.toPaymentGatewayLog() })
            }
        }
    }.also {
        // Closes the database only after use has closed the cursor.
        DatabaseManager.getInstance().closeDatabase()
    }
}
