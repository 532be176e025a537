/*
 * Reads and writes the payment gateway tables of the app's local SQLite database through one
 * singleton object. Each public suspend function switches to Dispatchers.IO and passes its
 * arguments to a blocking helper that does the query. The four bulk replace functions share one
 * generic path: each supplies a table name, an ordered column list and a lambda that binds one
 * model onto a compiled INSERT OR REPLACE statement. The blocking routines shown here open the
 * database through DatabaseManager and close it in a finally block. Each open is therefore paired
 * with a close even when a query throws. Cursor and ContentValues extension functions convert rows
 * to and from the domain models by column name.
 */
package com.norvenex.paymentGateway.data.source

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteStatement
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PGTipTransaction
import com.norvenex.paymentGateway.domain.model.PaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentGatewayDevice
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.paymentGateway.domain.model.PaymentTypePaymentGateway
import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Kotlin object, so every caller shares one instance. It holds only read-only references and a
 * constant, and no mutable state.
 */
object PaymentGatewayDBHanlder {

    /**
     * Internal handles to the DatabaseContract table definitions. The SQL in this object names its
     * tables by string literal.
     */
    internal val PAYMENT_TERMINAL = DatabaseContract.PaymentTerminal
    internal val PAYMENT_GATEWAY = DatabaseContract.PaymentGateway
    internal val PAYMENT_GATEWAY_DEVICE = DatabaseContract.PaymentGatewayDevice
    internal val PAYMENT_TYPE_PAYMENT_GATEWAT = DatabaseContract.PaymentTypePaymentGateway
    internal val PG_TRANSACTION_LOG = DatabaseContract.TerminalTransactionLog
    internal val PG_TIP_TRANSACTION = DatabaseContract.TipTransaction
    /**
     * Column name used both to read the id in isDuplicate and to map the id in toPGTipTransaction.
     */
    const val KEY_ID = "id"


    /**
     * Moves the blocking bulk write off the caller's thread. It returns true only when every row
     * was written and the transaction committed. It returns false if any exception occurred, and
     * in that case none of the rows are kept.
     */
    private suspend fun <T> replaceBulkData(
        tableName: String,
        columns: List<String>,
        dataList: List<T>,
        bindStatement: (SQLiteStatement, T) -> Unit
    ): Boolean {
        return withContext(Dispatchers.IO) {
            replaceBulkDataWork(dataList, columns, tableName, bindStatement)
        }
    }


    suspend fun replaceBulkPaymentTypePaymentGateway(dataList: List<PaymentTypePaymentGateway>): Boolean {
        // The position of each column in the list fixes its 1-based bind index: payment_type_code
        // is index 1, pg_code is 2 and is_enable is 3. The lambda below must bind in that same
        // order.
        return replaceBulkData(
            tableName = "PaymentTypePaymentGateway",
            columns = listOf(
                "payment_type_code",
                "pg_code",
                "is_enable"
            ),
            dataList = dataList,
        ) { stmt, data ->
            stmt.bindString(1, data.paymentType)
            stmt.bindString(2, data.pgCode)
            // The flag is written with bindLong, so the column holds an integer.
            stmt.bindLong(3, data.isEnable.toLong())
        }
    }

    suspend fun replaceBulkPaymentGateway(dataList: List<PaymentGateway>): Boolean {
        // Because the statement is INSERT OR REPLACE, a row that clashes with an existing key in
        // PaymentGateway replaces that row instead of failing the batch.
        return replaceBulkData(
            tableName = "PaymentGateway",
            columns = listOf(
                "pg_code",
                "pg_name",
                "is_enable"
            ),
            dataList = dataList,

        ){ stmt, data ->
            stmt.bindString(1, data.pgCode)
            stmt.bindString(2, data.pgName)
            stmt.bindLong(3, data.isEnable.toLong())
        }
    }

    suspend fun replaceBulkPaymentGatewayDevice(dataList: List<PaymentGatewayDevice>): Boolean {
        // There are six columns, so indexes 1 to 6 below must follow this list exactly. Adding a
        // column means adding its name here and its bind call with the next index.
        return replaceBulkData(
            tableName = "PaymentGatewayDevice",
            columns = listOf(
                "pg_device_id",
                "pg_code",
                "device_name",
                "is_semi_integration",
                "api_settings",
                "is_enable"
            ),
            dataList = dataList
        ) { stmt, data ->
            stmt.bindString(1, data.deviceId)
            stmt.bindString(2, data.pgCode)
            stmt.bindString(3, data.deviceName)
            // The semi-integration flag is stored as an integer here, but toConfigPaymentGateway
            // reads it back with getString, which yields text such as "1".
            stmt.bindLong(4, data.isSemiIntegration.toLong())
            stmt.bindString(5, data.apiSettings)
            stmt.bindLong(6, data.isEnable.toLong())
        }
    }


    suspend fun replaceBulkPaymentGatewayLogs(dataList : List<PaymentGatewayLog>) :Boolean {
        // Writes to the TerminalTransactionLog table. The list has 31 columns, and each is bound
        // positionally from 1 to 31 in the lambda.
        return replaceBulkData(
            tableName = "TerminalTransactionLog",
            columns = listOf(
                "request",
                "requested_time",
                "response",
                "response_code",
                "response_status",
                "response_time",
                "pg_device_id",
                "pg_code",
                "payment_type",
                "main_invoice_number",
                "license_key",
                "invoice_cashier_name",
                "transaction_id",
                "api_transaction_id",
                "api_transaction_type",
                "api_method_name",
                "api_reference_number",
                "pay_amount",
                "tip_amount",
                "tip_added_from",
                "tip_type",
                "card_number",
                "card_type",
                "tender_type",
                "serial_number",
                "ip_address",
                "port",
                "braud_rate",
                "batch_close",
                "api_batch_number",
                "is_backup"
            ),
            dataList = dataList,

        ) { stmt, item ->
            stmt.bindString(1, item.request)
            stmt.bindString(2, item.requestTime)
            stmt.bindString(3, item.response)
            stmt.bindString(4, item.responseCode)
            stmt.bindString(5, item.responseStatus)
            stmt.bindString(6, item.responseTime)
            stmt.bindString(7, item.pgDeviceId)
            stmt.bindString(8, item.pgCode)
            stmt.bindString(9, item.paymentType)
            stmt.bindString(10, item.mainInvoiceNumber)
            stmt.bindString(11, item.licenseKey)
            stmt.bindString(12, item.invoiceCashierName)
            stmt.bindString(13, item.transactionId)
            stmt.bindString(14, item.apiTransactionId)
            stmt.bindString(15, item.apiTransactionType)
            stmt.bindString(16, item.apiMethodName)
            stmt.bindString(17, item.apiReferenceNumber)
            // The amounts are bound as doubles and read back with getDouble in
            // toPaymentGatewayLog.
            stmt.bindDouble(18, item.payAmount)
            stmt.bindDouble(19, item.tipAmount)
            stmt.bindString(20, item.tipAddedFrom)
            stmt.bindString(21, item.tipType)
            stmt.bindString(22, item.cardNumber)
            stmt.bindString(23, item.cardType)
            stmt.bindString(24, item.tenderType)
            stmt.bindString(25, item.serialNumber)
            stmt.bindString(26, item.ipAddress)
            stmt.bindString(27, item.port)
            stmt.bindString(28, item.braudRate)
            // The batch-close state and the backup flag (index 31) are both stored as integers.
            stmt.bindLong(29, item.batchClose.toLong())
            stmt.bindString(30, item.apiBatchNumber)
            stmt.bindLong(31, item.isBackup.toLong())
        }

    }


    /**
     * This and the wrappers below follow one pattern. withContext(Dispatchers.IO) runs the
     * blocking helper on the IO pool, and its result is returned unchanged to the suspended
     * caller.
     */
    suspend fun getPaymentGatewayDetail(pgDeviceID: String): ConfiguredPaymentGateway? {
        return withContext(Dispatchers.IO) {
            getPaymentGatewayDetailWork(pgDeviceID)
        }
    }

    suspend fun getAvailablePaymentGatewayList(): List<ConfiguredPaymentGateway> {
        return withContext(Dispatchers.IO) {
            getAvailablePaymentGatewayListWork()
        }
    }


    suspend fun addOrUpdatePaymentTerminal(paymentTerminal: PaymentTerminal): Boolean {
        return withContext(Dispatchers.IO) {
            addOrUpdatePaymentTerminalWork(paymentTerminal = paymentTerminal)
        }
    }

    suspend fun getPaymentTerminalByDeviceId(pgDeviceId : String) : PaymentTerminal? {
        return withContext(Dispatchers.IO){
            getPaymentTerminalByDeviceIdWork(pgDeviceId)
        }
    }

    suspend fun fetchSelectedGatewaysByPaymentType(selectedPaymentMethod : String) : List<ConfiguredPaymentGateway> {

        return withContext(Dispatchers.IO){
            fetchSelectedGatewaysByPaymentTypeWork(selectedPaymentMethod)
        }
    }

    suspend fun addPaymentGatewayLogs(pamentGatewayLog: PaymentGatewayLog): Long {
        return withContext(Dispatchers.IO){
            addPaymentGatewayLogsWork(pamentGatewayLog)
        }
    }

    suspend fun getPGSuccessSalesByInvoiceNumber(invoiceNumber: String): List<PaymentGatewayLog> {
        return withContext(Dispatchers.IO) {
            getPGSuccessSalesByInvoiceNumberWork(invoiceNumber)
        }
    }

    suspend fun getAllPGTransactionLogs(): List<PaymentGatewayLog> {
        return withContext(Dispatchers.IO) {
            getAllPGTransactionLogsWork()
        }
    }

    suspend fun getAllTipTransactions(): List<PGTipTransaction> {
        return withContext(Dispatchers.IO) {
            getAllTipTransactionsWork()
        }
    }

    suspend fun insertTipTransaction(transaction: PGTipTransaction): Long {
        return withContext(Dispatchers.IO) {
            insertTipTransactionWork(transaction)
        }
    }

    // Returns the id of an existing tip transaction for the invoice and gateway, or 0 if none exists.
    internal fun isDuplicate(invoiceNumber: String?, pgCode: String?): Long {
        // This function is not suspend, so the query runs on whichever thread calls it.
        val db = DatabaseManager.getInstance().openDatabase()

        val query = """
            SELECT id
            FROM TipTransaction
            WHERE main_invoice_number = ? 
            AND pg_code = ?
        """.trimIndent()

        try {
            // The invoice number and pg code are passed as bound arguments, not spliced into the
            // SQL. The use block closes the cursor even on the early return.
            db.rawQuery(query, arrayOf(invoiceNumber, pgCode)).use { cursor ->
                if (cursor.moveToFirst()) {
                    // If several rows match, only the id of the first row the cursor returns is
                    // used.
                    return cursor.getLong(cursor.getColumnIndexOrThrow(KEY_ID))
                }
            }

            return 0
        } finally {
            // Runs after the return inside use, so the database is closed on both the found and
            // not-found paths.
            DatabaseManager.getInstance().closeDatabase()
        }
    }

    suspend fun updateBatchCloseStatus(pgDeviceID: String): Int {
        return withContext(Dispatchers.IO) {
            updateBatchCloseStatusWork(pgDeviceID)
        }
    }

    suspend fun hasPendingsForBatchClose(invoiceNumber: String?): Boolean {
        return withContext(Dispatchers.IO){
            hasPendingsForBatchCloseWork(invoiceNumber)
        }
    }

    suspend fun removePaymentGatewayDevice(pgCode : String?) : Boolean {
        return withContext(Dispatchers.IO){
            removePaymentGatewayDeviceWork(pgCode)
        }
    }

    /**
     * The helper takes pgCode first and paymentType second, the reverse of this function's
     * parameter order.
     */
    suspend fun removePGAttachedPaymentType(paymentType: String?, pgCode: String?): Boolean {
        return withContext(Dispatchers.IO){
            removePGAttachedPaymentTypeWork(pgCode, paymentType)
        }
    }

    /**
     * The helper takes ids first, then tableName, backupColumn and isBackup, so its argument order
     * differs from this signature.
     */
    suspend fun updateBackUpFlag(tableName: String,backupColumn : String ,ids: String, isBackup : Int) {
        return withContext(Dispatchers.IO) {
            updateBackUpFlagWork(ids, tableName, backupColumn , isBackup)
        }
    }

    suspend fun getFeature(id : String) : Boolean{
        return withContext(Dispatchers.IO){
            getFeatureWork(id)
        }
    }

    /**
     * Counts the PaymentMethod rows for the invoice, leaving out surcharge and rounding rows, and
     * reports whether more than one remains. For example, three rows of which one is a surcharge
     * give a count of 2, which returns true. A null or empty invoice number returns false without
     * opening the database.
     */
    fun hasMultiplePayments(invoiceNum: String?): Boolean {
        if (invoiceNum.isNullOrEmpty()) return false
        val db = DatabaseManager.getInstance().openDatabase()
        return try {
            val cursor = db.rawQuery(
                "SELECT COUNT(*) \nFROM PaymentMethod \nWHERE InvoiceNumber = ? \nAND is_surcharge = 0 \nAND is_rounding = 0",
                arrayOf(invoiceNum)
            )
            cursor.use {
                // If the count query yields no row, moveToFirst is false and the result is false.
                it.moveToFirst() && it.getInt(0) > 1
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase()
        }
    }

    //region private functions

    private fun <T> replaceBulkDataWork(
        dataList: List<T>,
        columns: List<String>,
        tableName: String,
        bindStatement: (SQLiteStatement, T) -> Unit
    ): Boolean {

        // The database is opened before the try block, so the finally block always has a handle to
        // end the transaction and close.
        val db = DatabaseManager.getInstance().openDatabase()
        // Stays false unless every step through the commit succeeds.
        var result = false

        try {
            // All rows go through one transaction, so the batch is committed as a whole or not at
            // all.
            db.beginTransaction()

            // Builds one parameterised statement from the column list. For PaymentGateway the
            // result is INSERT OR REPLACE INTO PaymentGateway (pg_code, pg_name, is_enable) VALUES
            // (?, ?, ?). The table and column names are concatenated into the text, while the
            // values are bound.
            val sql = buildString {
                append("INSERT OR REPLACE INTO $tableName ")
                append("(${columns.joinToString(", ")}) ")
                append("VALUES (${columns.joinToString(", ") { "?" }})")
            }

            // The statement is compiled once and reused for every row. The use block releases it
            // when the loop ends or throws.
            db.compileStatement(sql).use { stmt ->
                dataList.forEach { data ->
                    stmt.clearBindings()
                    // clearBindings before each row means any index the lambda leaves unbound is
                    // NULL, not the previous row's value.
                    bindStatement(stmt, data)
                    // A failing insert throws out of the loop, which skips
                    // setTransactionSuccessful, so endTransaction rolls back the rows already
                    // inserted.
                    stmt.executeInsert()
                }
            }

            // Reached only after every row is inserted. An empty list still begins and commits an
            // empty transaction and returns true.
            db.setTransactionSuccessful()
            result = true

        } catch (e: Exception) {
            // The exception is printed and not rethrown, so callers see the failure only as a
            // false result.
            e.printStackTrace()
        } finally {
            // The check guards the case where beginTransaction itself threw, when there is no
            // transaction to end.
            if (db.inTransaction()) {
                db.endTransaction()
            }
            // Closed after the transaction has ended, so the commit or rollback happens before the
            // database is released.
            DatabaseManager.getInstance().closeDatabase()
        }

        return result
    }

    /**
     * Reads the cursor's current row, so the caller must have positioned it, for example with
     * moveToNext. Any missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
     * The column names match those written by replaceBulkPaymentGatewayLogs, with id added.
     */
    internal fun Cursor.toPaymentGatewayLog() : PaymentGatewayLog {
        return PaymentGatewayLog(
            id = getInt(getColumnIndexOrThrow("id")),
            request = getString(getColumnIndexOrThrow("request")),
            requestTime = getString(getColumnIndexOrThrow("requested_time")),
            response = getString(getColumnIndexOrThrow("response")),
            responseCode = getString(getColumnIndexOrThrow("response_code")),
            responseStatus = getString(getColumnIndexOrThrow("response_status")),
            responseTime = getString(getColumnIndexOrThrow("response_time")),
            pgDeviceId = getString(getColumnIndexOrThrow("pg_device_id")),
            pgCode = getString(getColumnIndexOrThrow("pg_code")),
            paymentType = getString(getColumnIndexOrThrow("payment_type")),
            mainInvoiceNumber = getString(getColumnIndexOrThrow("main_invoice_number")),
            licenseKey = getString(getColumnIndexOrThrow("license_key")),
            invoiceCashierName = getString(getColumnIndexOrThrow("invoice_cashier_name")),
            transactionId = getString(getColumnIndexOrThrow("transaction_id")),
            apiTransactionId = getString(getColumnIndexOrThrow("api_transaction_id")),
            apiTransactionType = getString(getColumnIndexOrThrow("api_transaction_type")),
            apiMethodName = getString(getColumnIndexOrThrow("api_method_name")),
            apiReferenceNumber = getString(getColumnIndexOrThrow("api_reference_number")),
            payAmount = getDouble(getColumnIndexOrThrow("pay_amount")),
            tipAmount = getDouble(getColumnIndexOrThrow("tip_amount")),
            tipAddedFrom = getString(getColumnIndexOrThrow("tip_added_from")),
            tipType = getString(getColumnIndexOrThrow("tip_type")),
            cardNumber = getString(getColumnIndexOrThrow("card_number")),
            cardType = getString(getColumnIndexOrThrow("card_type")),
            tenderType = getString(getColumnIndexOrThrow("tender_type")),
            serialNumber = getString(getColumnIndexOrThrow("serial_number")),
            ipAddress = getString(getColumnIndexOrThrow("ip_address")),
            port = getString(getColumnIndexOrThrow("port")),
            braudRate = getString(getColumnIndexOrThrow("braud_rate")),
            batchClose = getInt(getColumnIndexOrThrow("batch_close")),
            apiBatchNumber = getString(getColumnIndexOrThrow("api_batch_number")),
            isBackup = getInt(getColumnIndexOrThrow("is_backup"))
        )
    }

    /**
     * Expects a query that selects all sixteen columns, drawn from gateway, device and terminal
     * settings. Integer flags such as is_semi_integration come back as text through getString, so
     * a stored 1 becomes "1". The status columns are read with getInt.
     */
    internal fun Cursor.toConfigPaymentGateway() : ConfiguredPaymentGateway {
        return ConfiguredPaymentGateway(
            pgId = this.getString(this.getColumnIndexOrThrow("pg_device_id")),
            pgCode = getString(getColumnIndexOrThrow("pg_code")),
            pgName = getString(getColumnIndexOrThrow("pg_name")),
            deviceName = getString(getColumnIndexOrThrow("device_name")),
            apiSettings = getString(getColumnIndexOrThrow("api_settings")),
            isSemiIntegration = getString(getColumnIndexOrThrow("is_semi_integration")),
            protocol = getString(getColumnIndexOrThrow("protocol")),
            ipAddress = getString(getColumnIndexOrThrow("ip_address")),
            port = getString(getColumnIndexOrThrow("port")),
            batchCloseTime = getString(getColumnIndexOrThrow("batch_close_time")),
            batchCloseStatus = getInt(getColumnIndexOrThrow("auto_batch_status")),
            isPaymentDevice = getInt(getColumnIndexOrThrow("is_payment_device")),
            isOfflinePayment = getInt(getColumnIndexOrThrow("is_offline_payment")),
            isPaymentGatewayEnable = getInt(getColumnIndexOrThrow("is_payment_gateway_enable")),
            isPaymentDeviceEnable = getInt(getColumnIndexOrThrow("is_payment_device_enable")),
            isTerminalConnectionEnable = getInt(getColumnIndexOrThrow("is_terminal_connection_enable"))
        )
    }

    /**
     * Every field except the id is read as a string, including the amounts and totals. A missing
     * column throws, as in the other mappers.
     */
    internal fun Cursor.toPGTipTransaction(): PGTipTransaction =
        PGTipTransaction(
            id = getInt(getColumnIndexOrThrow(KEY_ID)),
            cashierName = getString(getColumnIndexOrThrow("cashier_name")),
            employeeId = getString(getColumnIndexOrThrow("employee_id")),
            mainInvoiceNumber = getString(getColumnIndexOrThrow("main_invoice_number")),
            invoiceTotal = getString(getColumnIndexOrThrow("invoice_total")),
            invoiceDateTime = getString(getColumnIndexOrThrow("invoice_date_time")),
            paymentType = getString(getColumnIndexOrThrow("payment_type")),
            pgCode = getString(getColumnIndexOrThrow("pg_code")),
            licenseKey = getString(getColumnIndexOrThrow("license_key")),
            tipAddedFrom = getString(getColumnIndexOrThrow("tip_added_from")),
            tipType = getString(getColumnIndexOrThrow("tip_type")),
            tipAmount = getString(getColumnIndexOrThrow("tip_amount")),
            payAmount = getString(getColumnIndexOrThrow("pay_amount")),
            apiTransactionId = getString(getColumnIndexOrThrow("api_transaction_id")),
            cardNumber = getString(getColumnIndexOrThrow("card_number")),
            cardType = getString(getColumnIndexOrThrow("card_type")),
            serialNumber = getString(getColumnIndexOrThrow("serial_number")),
            isRestructuring = getString(getColumnIndexOrThrow("is_restructuring")),
            versionCode = getString(getColumnIndexOrThrow("version_code"))
        )

   /**
    * Builds insert values for a tip transaction. The id is not put, so its value is left to the
    * table. The keys match the column names that toPGTipTransaction reads back.
    */
   internal fun PGTipTransaction.toContentValues(): ContentValues =
        ContentValues().apply {
            put("cashier_name", cashierName)
            put("employee_id", employeeId)
            put("main_invoice_number", mainInvoiceNumber)
            put("invoice_total", invoiceTotal)
            put("invoice_date_time", invoiceDateTime)
            put("payment_type", paymentType)
            put("pg_code", pgCode)
            put("license_key", licenseKey)
            put("tip_added_from", tipAddedFrom)
            put("tip_type", tipType)
            put("tip_amount", tipAmount)
            put("pay_amount", payAmount)
            put("api_transaction_id", apiTransactionId)
            put("card_number", cardNumber)
            put("card_type", cardType)
            put("serial_number", serialNumber)
            put("is_restructuring", isRestructuring)
            put("version_code", versionCode)
        }

    //endregion
}
