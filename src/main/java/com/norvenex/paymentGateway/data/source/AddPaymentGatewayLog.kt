/*
 * Saves one payment gateway log to the TerminalTransactionLog table on the IO dispatcher and
 * returns a Long from SQLite. A log with a positive id updates the row with that id, and any other
 * log is inserted as a new row. Nullable fields go into the ContentValues only when they are set.
 * On an update, an unset field leaves its stored column unchanged. On an insert, an unset field
 * gets the column's default value, or NULL if the column has none. The database is opened from the
 * shared DatabaseManager instance first and closed through it once the write finishes.
 */
package com.norvenex.paymentGateway.data.source

import android.content.ContentValues

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.util.DatabaseManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addPaymentGatewayLogsWork(paymentGatewayLog: PaymentGatewayLog): Long = withContext(Dispatchers.IO) {
    val db = DatabaseManager.getInstance().openDatabase()

    val values = ContentValues()

    // Each let block adds its column only when the property is non-null, so a null is skipped
    // rather than written as NULL.
    paymentGatewayLog.request?.let {
        values.put(
            "request",
            it
        )
    }
    paymentGatewayLog.requestTime?.let {
        values.put(
            "requested_time",
            it
        )
    }
    paymentGatewayLog.response?.let {
        values.put(
            "response",
            it
        )
    }
    paymentGatewayLog.responseCode?.let {
        values.put(
            "response_code",
            it
        )
    }
    paymentGatewayLog.responseStatus?.let {
        values.put(
            "response_status",
            it
        )
    }
    paymentGatewayLog.responseTime?.let {
        values.put(
            "response_time",
            it
        )
    }
    paymentGatewayLog.pgDeviceId?.let {
        values.put(
            "pg_device_id",
            it
        )
    }
    paymentGatewayLog.pgCode?.let {
        values.put(
            "pg_code",
            it
        )
    }
    paymentGatewayLog.paymentType?.let {
        values.put(
            "payment_type",
            it
        )
    }
    paymentGatewayLog.mainInvoiceNumber?.let {
        values.put(
            "main_invoice_number",
            it
        )
    }
    paymentGatewayLog.licenseKey?.let {
        values.put(
            "license_key",
            it
        )
    }
    paymentGatewayLog.invoiceCashierName?.let {
        values.put(
            "invoice_cashier_name",
            it
        )
    }
    paymentGatewayLog.transactionId?.let {
        values.put(
            "transaction_id",
            it
        )
    }
    paymentGatewayLog.apiTransactionId?.let {
        values.put(
            "api_transaction_id",
            it
        )
    }
    paymentGatewayLog.apiTransactionType?.let {
        values.put(
            "api_transaction_type",
            it
        )
    }
    paymentGatewayLog.apiMethodName?.let {
        values.put(
            "api_method_name",
            it
        )
    }
    paymentGatewayLog.apiReferenceNumber?.let {
        values.put(
            "api_reference_number",
            it
        )
    }
    // pay_amount and tip_amount are put with no null check, so every update overwrites these
    // columns as well.
    values.put(
        "pay_amount",
        paymentGatewayLog.payAmount
    )
    values.put(
        "tip_amount",
        paymentGatewayLog.tipAmount
    )
    paymentGatewayLog.tipType?.let {
        values.put(
            "tip_type",
            it
        )
    }
    paymentGatewayLog.tipAddedFrom?.let {
        values.put(
            "tip_added_from",
            it
        )
    }
    paymentGatewayLog.tenderType?.let {
        values.put(
            "tender_type",
            it
        )
    }
    paymentGatewayLog.cardNumber?.let {
        values.put(
            "card_number",
            it
        )
    }
    paymentGatewayLog.cardType?.let {
        values.put(
            "card_type",
            it
        )
    }
    paymentGatewayLog.serialNumber?.let {
        values.put(
            "serial_number",
            it
        )
    }
    paymentGatewayLog.ipAddress?.let {
        values.put(
            "ip_address",
            it
        )
    }
    paymentGatewayLog.port?.let {
        values.put(
            "port",
            it
        )
    }
    paymentGatewayLog.braudRate?.let {
        values.put(
            "braud_rate",
            it
        )
    }
    // batch_close and is_backup are also put unconditionally, like the two amounts above.
    values.put(
        "batch_close",
        paymentGatewayLog.batchClose
    )
    paymentGatewayLog.apiBatchNumber?.let {
        values.put(
            "api_batch_number",
            it
        )
    }
    values.put(
        "is_backup",
        paymentGatewayLog.isBackup
    )
    // Existing logs (id > 0) are updated, new ones inserted
    val isInserted:Long = if(paymentGatewayLog.id > 0){
        // update returns the number of rows whose id matched, widened to Long. This is 1 for an
        // existing row. It is 0 when no row has that id, and in that case nothing is inserted.
        db.update(
            "TerminalTransactionLog",
            values,
            "id=?",
            arrayOf(paymentGatewayLog.id.toString())
        ).toLong()

    }else{
         // insert returns the new row id, or -1 on failure. The result therefore means something
         // different on each branch: a log with id 0 comes here and might return 42, while a log
         // with id 7 goes to update and returns 1.
         db.insert(
            "TerminalTransactionLog",
            null,
            values
        )
    }


    // Closing through the manager matches the openDatabase call at the top, so each call of this
    // function opens the database once and closes it once.
    DatabaseManager.getInstance().closeDatabase()

    // Callers must know which branch ran to read this value, because it is either a row count or a
    // row id.
    isInserted
}
