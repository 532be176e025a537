/*
 * Downloads pending records of several kinds for the current location, stores them locally and
 * then tells the server which ones were stored. execute() launches a coroutine that moves to the
 * IO dispatcher and sends the download request. Inside the success callback each record group in
 * turn becomes a local write: invoice discounts, cash, returns, cash returns, payment gateway
 * logs, then selected advance temp combo items. Each stored record's tableId is appended to a
 * comma-separated string field for its group. These fields are state shared between the callback
 * and setData(), which reads them to build the confirm request sent last, and the outcome reaches
 * the subclass through downloadFinish.
 */
package com.norvenex.job

import android.database.DatabaseUtils
import android.util.Log
import com.norvenex.api.controller.DownloadConfirmApiManager
import com.norvenex.api.controller.downloadOtherData.DownloadOtherDataApiManager
import com.norvenex.api.model.request.downloadConfirm.DownloadOtherDataConfirmRequest
import com.norvenex.api.model.request.downloadOtherData.DownloadOtherDataRequest
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse
import com.norvenex.api.model.response.downloadOtherData.OtherDataResponseModel
import com.norvenex.paymentGateway.PaymentGatewayCoroutineBridge
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.core.networking.utils.ResponseCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Subclasses supply only downloadFinish. appKey is sent in both the download and the confirm
 * request, and database receives the SQL writes and the cash records. The six id fields below
 * start empty and are reset only when a group's write fails. Calling execute twice on one instance
 * therefore appends the second run's ids after the first run's.
 */
abstract class DownloadOtherData(
    var appKey: String?,
    var database: DataBase
) {

    /**
     * Comma-separated tableIds of the invoice discount rows in this run, such as "4,9". It is
     * blanked if the batch write fails, so the confirm then lists none of them.
     */
    private var autoInvoicediscountRecordsId = ""
    /**
     * Same form for cash return rows, kept or blanked as a whole with their batch write.
     */
    private var autoCashReturnRecordsId = ""
    /**
     * Same form for selected advance temp combo item rows, kept or blanked as a whole with their
     * batch write.
     */
    private var autoSelectedadvancetempcomboitemRecordsId = ""
    /**
     * Same form for cash records, but grown one id at a time and only after that record's insert
     * succeeds.
     */
    private var autoCashRecordsId = ""
    /**
     * Same form for return rows, kept or blanked as a whole with their batch write.
     */
    private var autoReturnRecordsId = ""
    /**
     * Same form for payment gateway logs, kept or blanked with the single bulk replace.
     */
    private var autoPaymentGatewayLogsRecordsId = ""

    /**
     * Called with true only after the confirm call succeeds, and with false when the download or
     * confirm call fails, answers an error status or no result, or its processing throws.
     */
    abstract fun downloadFinish(success: Boolean)

    /**
     * Starts the run without blocking the caller. The scope created here is not stored, so nothing
     * in this class can cancel the launched coroutine once it has started.
     */
    fun execute() {
        CoroutineScope(Dispatchers.Main).launch {
            startApi()
        }
    }

    /**
     * Builds the download request and hands it to the API manager with a callback. All storage and
     * the confirm request happen inside that callback's onSuccess, so nothing is written until the
     * server answers.
     */
    private suspend fun startApi() {
        // The request is built and the call is issued from an IO thread. No step below switches
        // back to Main, so downloadFinish runs on whichever thread the API manager uses for its
        // callbacks.
        withContext(Dispatchers.IO) {
            // locationId is read from the ProfileData singleton at call time, and the version
            // string is fixed in code.
            val param = DownloadOtherDataRequest(
                action = "download",
                key = appKey,
                locationId = ProfileData.getInstance().locationID,
                appVersion = "117.4"
            )
            DownloadOtherDataApiManager.getOtherData(param, object : ResponseCallBack<OtherDataResponseModel> {
                override fun onSuccess(serviceResponse: Response<OtherDataResponseModel>) {
                    // Everything from here to the confirm call sits in one try. An exception in
                    // any group skips the later groups and the confirm and ends in
                    // downloadFinish(false), while tables already written stay written. One such
                    // exception is an IndexOutOfBoundsException when a count is larger than its
                    // list.
                    try {
                        // isSuccessful is Retrofit's HTTP 2xx check and isSuccess() is the body's
                        // own flag. Both must hold before the result is read.
                        if (serviceResponse.isSuccessful) {
                            serviceResponse.body()?.let { response ->
                                if (response.isSuccess()) {
                                    // A null result ends the run with false through the elvis call
                                    // that closes this block.
                                    response.result?.let { result ->
                                        Log.d("TAG", "onSuccess result: $result")
                                        // Only status 1 leads to storage and a confirm. Any other
                                        // status writes nothing and ends the run with
                                        // downloadFinish(false).
                                        if (result.status == 1){
                                            // Each group is guarded by its count field and looped
                                            // by index up to that count. Records in a list past
                                            // its count are neither stored nor confirmed.
                                            if (result.invoiceDiscountRecordsCount > 0){
                                                val invoiceDiscountQuery = StringBuilder()
                                                // One multi-row REPLACE INTO statement covers the
                                                // whole group, so a row whose key clashes with an
                                                // existing row replaces it. The 18 listed columns
                                                // must stay in the same order as the 18 values
                                                // appended per record below, with isBackup always 1.
                                                invoiceDiscountQuery.append("REPLACE INTO InvoiceDiscount(invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup, location_id, bill_type, originalLineNo, license_key,discount_record_type,is_restructuring,version_code,invoice_date_time,invoice_delete_flag) VALUES ")

                                                // Separator written before each row: empty for the
                                                // first row and a comma afterwards. This gives
                                                // VALUES (...),(...) with no trailing comma.
                                                var invoiceDiscountQryStrat = ""
                                                for (c in 0 ..< result.invoiceDiscountRecordsCount){
                                                    val invoiceDiscountRecord = result.invoiceDiscountRecordsList[c]

                                                    // A null tableId adds an empty entry. If the first
                                                    // id is null the string stays empty, so the next id
                                                    // goes in without a leading comma. For example, ids
                                                    // null,"8" give "8", while "8",null give "8,".
                                                    if(autoInvoicediscountRecordsId.isEmpty()){
                                                        autoInvoicediscountRecordsId = invoiceDiscountRecord.tableId ?: ""
                                                    }else{
                                                        autoInvoicediscountRecordsId += "," + (invoiceDiscountRecord.tableId ?: "")
                                                    }
                                                    // sqlEscapeString wraps each value in single quotes
                                                    // and doubles any quote inside it, so O'Neil is
                                                    // stored as 'O''Neil'. Null fields become '' through
                                                    // the ?: "" fallback, including those passed to
                                                    // sqlLiteral, so no column in this row is written as
                                                    // NULL.
                                                    invoiceDiscountQuery
                                                        .append(invoiceDiscountQryStrat)
                                                        .append("(")
                                                        .append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.invoiceNumber ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.planId ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.planName ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.discountType ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.discountValue ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.discountRef ?: ""))
                                                        .append(",").append(sqlLiteral(invoiceDiscountRecord.applyToInvoice ?: ""))
                                                        .append(",").append(sqlLiteral(invoiceDiscountRecord.customerOn ?: ""))
                                                        .append(",").append(1)
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.locationId ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.billDataType ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.lineNumber ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.terminalKey ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.discountRecordType ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.isRestructuring ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.versionCode ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.invoiceDateTime ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(invoiceDiscountRecord.invoiceDeleteFlag ?: ""))
                                                        .append(")")

                                                    invoiceDiscountQryStrat = ","
                                                }
                                                // The id list survives only when the whole batch
                                                // write reports success. On false it is blanked, so
                                                // this group is reported empty in the confirm, which
                                                // is still sent.
                                                if (!database.backupTable(invoiceDiscountQuery.toString(), "")){
                                                    autoInvoicediscountRecordsId = ""
                                                }
                                                Log.d(TAG, "InvoiceDiscount: query $invoiceDiscountQuery")
                                            }

                                            // Cash records are stored one at a time through
                                            // addCashTransaction rather than as SQL built here, so
                                            // success is decided per record rather than for the
                                            // group.
                                            if (result.cashRecordsCount > 0){
                                                for (c in 0 ..< result.cashRecordsCount){
                                                    val cashRecord = result.cashRecordsList[c]

                                                    // Only records whose insert returned true join the
                                                    // id list. With tableIds 3, 4 and 5 where 4 fails,
                                                    // autoCashRecordsId becomes "3,5".
                                                    if (database.addCashTransaction(cashRecord)){
                                                        autoCashRecordsId = if (autoCashRecordsId.isEmpty()){
                                                            cashRecord.tableId.toString()
                                                        }else{
                                                            autoCashRecordsId + "," + cashRecord.tableId
                                                        }
                                                    }
                                                }
                                            }

                                            if (result.returnRecordsCount > 0){
                                                // Same batch pattern as the invoice discounts: 14
                                                // columns matched by 14 values per row, with
                                                // isBackup fixed at 1.
                                                val returnQuery = StringBuilder()
                                                returnQuery.append("REPLACE INTO  Return (id,ItemCode,QTY,UnitValue,SupplierID,ItemCost,ProductName,ReturnDate,ReturnType,TargetLocation,TransferId,Return_User,reason,isBackup) VALUES ")
                                                var returnQryStart = ""
                                                for (c in 0 ..< result.returnRecordsCount){
                                                    val returnRecord = result.returnRecordsList[c]

                                                    // The id is added before the write, and the whole
                                                    // list is dropped below if that write fails.
                                                    autoReturnRecordsId = if (autoReturnRecordsId.isEmpty()){
                                                        returnRecord.tableId.toString()
                                                    }else{
                                                        autoReturnRecordsId + "," + returnRecord.tableId
                                                    }

                                                    // id goes through sqlLiteral without a fallback, so
                                                    // a null id is written as the bare keyword NULL
                                                    // rather than ''. QTY, UnitValue and ItemCost are
                                                    // appended as they are, without quotes.
                                                    returnQuery.append(returnQryStart).append("(")
                                                        .append(sqlLiteral(returnRecord.id))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.returnCode ?: ""))
                                                        .append(",").append(returnRecord.returnQty)
                                                        .append(",").append(returnRecord.returnUnitValue)
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.returnSupplierId ?: ""))
                                                        .append(",").append(returnRecord.returnCost)
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.returnProductName ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.returnDate ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.returnType ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.targetLocation ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.transferId ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.returnUser ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(returnRecord.returnReason ?: ""))
                                                        .append(",").append(1)
                                                        .append(")")

                                                    returnQryStart = ","
                                                }

                                                // Unlike the invoice discount write, this call
                                                // passes the table name as its second argument. A
                                                // false result blanks the return ids.
                                                if (!database.backupTable(returnQuery.toString(), "Return")){
                                                    autoReturnRecordsId = ""
                                                }

                                                Log.d(TAG, "Return: query $returnQuery")
                                            }

                                            if (result.cashReturnRecordsCount > 0){
                                                val cashReturnQuery = StringBuilder()
                                                // Nine columns, in which is_delete and cnId are
                                                // always written as empty strings and isBackup as 1.
                                                cashReturnQuery.append("REPLACE INTO Cash_return (id,invoice,cashier,description,amount,return_date,is_delete,cnId,isBackup) VALUES ")
                                                var returnQryStart = ""
                                                for (c in 0 ..< result.cashReturnRecordsCount){
                                                    val cashReturnRecord = result.cashReturnRecordsList[c]

                                                    if (autoCashReturnRecordsId.isEmpty()){
                                                        autoCashReturnRecordsId = cashReturnRecord.tableId.toString()
                                                    }else{
                                                        autoCashReturnRecordsId += "," + cashReturnRecord.tableId
                                                    }
                                                    // The ?: "" before sqlLiteral means a null id here
                                                    // is stored as '' rather than NULL, unlike the
                                                    // return rows.
                                                    cashReturnQuery.append(returnQryStart).append("(")
                                                        .append(sqlLiteral(cashReturnRecord.id ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(cashReturnRecord.invoice ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(cashReturnRecord.cashier ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(cashReturnRecord.description ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(cashReturnRecord.amount ?: ""))
                                                        .append(",").append(DatabaseUtils.sqlEscapeString(cashReturnRecord.returnDate ?: ""))
                                                        .append(",").append("''")
                                                        .append(",").append("''")
                                                        .append(",").append(1)
                                                        .append(")")

                                                    returnQryStart = ","
                                                }

                                                // A false result blanks all cash return ids gathered
                                                // in the loop above.
                                                if (!database.backupTable(cashReturnQuery.toString(), "Cash_return")){
                                                    autoCashReturnRecordsId = ""
                                                }
                                                Log.d(TAG, "Cash_return: query $cashReturnQuery")
                                            }

                                            // Logs are collected and written in one bulk call,
                                            // not as SQL, which ends before the confirm is built.
                                            // Their ids are added before that write and cleared
                                            // if it fails.
                                            if (result.paymentGatewayLogRecordsCount > 0){
                                                // The records are gathered into one list so the
                                                // whole set goes out in a single call, and that
                                                // call's Boolean decides whether these ids are kept.
                                                val paymentGatewayLogList = mutableListOf<PaymentGatewayLog>()
                                                for (c in 0 ..< result.paymentGatewayLogRecordsCount){
                                                    val paymentGatewayLogRecord = result.paymentGatewayLogRecordsList[c]
                                                    val tableId = paymentGatewayLogRecord.tableId

                                                    autoPaymentGatewayLogsRecordsId = if (autoPaymentGatewayLogsRecordsId.isEmpty()){
                                                        tableId.toString()
                                                    }else{
                                                        autoPaymentGatewayLogsRecordsId + "," + tableId
                                                    }

                                                    // Arguments are positional, so their order must
                                                    // follow the PaymentGatewayLog constructor. Only
                                                    // pgID gets a fallback, every other field is passed
                                                    // as received, and the last argument is the literal
                                                    // 1.
                                                    val paymentGatewayLog = PaymentGatewayLog(
                                                        paymentGatewayLogRecord.id,
                                                        paymentGatewayLogRecord.requestData,
                                                        paymentGatewayLogRecord.requestTime,
                                                        paymentGatewayLogRecord.responseData,
                                                        paymentGatewayLogRecord.responseCode,
                                                        paymentGatewayLogRecord.responseStatus,
                                                        paymentGatewayLogRecord.responseTime,
                                                        paymentGatewayLogRecord.pgID ?: "",
                                                        paymentGatewayLogRecord.pgCode,
                                                        paymentGatewayLogRecord.paymentType,
                                                        paymentGatewayLogRecord.tempInvoiceNumber,
                                                        paymentGatewayLogRecord.licenseKey,
                                                        paymentGatewayLogRecord.invoiceCashierName,
                                                        paymentGatewayLogRecord.transactionId,
                                                        paymentGatewayLogRecord.apiTransactionId,
                                                        paymentGatewayLogRecord.apiTransactionType,
                                                        paymentGatewayLogRecord.apiMethodName,
                                                        paymentGatewayLogRecord.apiReferenceNumber,
                                                        paymentGatewayLogRecord.payAmount,
                                                        paymentGatewayLogRecord.tipAmount,
                                                        paymentGatewayLogRecord.tipAddedFrom,
                                                        paymentGatewayLogRecord.tipType,
                                                        paymentGatewayLogRecord.cardNumber,
                                                        paymentGatewayLogRecord.cardType,
                                                        paymentGatewayLogRecord.tenderType,
                                                        paymentGatewayLogRecord.serialNumber,
                                                        paymentGatewayLogRecord.ipAddress,
                                                        paymentGatewayLogRecord.port,
                                                        paymentGatewayLogRecord.braudRate,
                                                        paymentGatewayLogRecord.batchClose,
                                                        paymentGatewayLogRecord.apiBatchNumber,
                                                        1
                                                    )
                                                    paymentGatewayLogList.add(paymentGatewayLog)
                                                }

                                                // runBlocking lets this non-suspending callback call
                                                // the suspend bulk replace, holding the current
                                                // thread until its Boolean comes back.
                                                if (!runBlocking { PaymentGatewayCoroutineBridge.db.replaceBulkPaymentGatewayLogs(paymentGatewayLogList) }){
                                                    autoPaymentGatewayLogsRecordsId = ""
                                                }
                                            }

                                            if (result.selectedAdvanceTempComboItemRecordsCount > 0){
                                                    val selectedAdvanceTempComboQuery = StringBuilder()
                                                    // Fifteen columns, in which is_composite,
                                                    // is_production, location_id, bill_type and
                                                    // license_key are written as '' and isBackup as 1.
                                                    // Of the trailing columns, only originalLineNo comes
                                                    // from the record.
                                                    selectedAdvanceTempComboQuery.append("REPLACE INTO SelectedAdvanceTempComboItem (inv_no,date_time,combo_code,pool_id,product_code,crn_qty,item_qty,item_addons,is_composite,is_production,isBackup, location_id, bill_type, originalLineNo, license_key) VALUES ")

                                                    var selectedAdvanceTempStart = ""
                                                    for (c in 0 ..< result.selectedAdvanceTempComboItemRecordsCount){
                                                        val selectedAdvanceTempCombo = result.selectedAdvanceTempComboItemRecordsList[c]

                                                        // Same null handling as the invoice discount ids: a
                                                        // null tableId adds an empty entry, or none at all
                                                        // while the string is still empty.
                                                        autoSelectedadvancetempcomboitemRecordsId = if (autoSelectedadvancetempcomboitemRecordsId.isEmpty()){
                                                            selectedAdvanceTempCombo.tableId ?: ""
                                                        }else{
                                                            autoSelectedadvancetempcomboitemRecordsId + "," + (selectedAdvanceTempCombo.tableId ?: "")
                                                        }

                                                        selectedAdvanceTempComboQuery.append(selectedAdvanceTempStart)
                                                            .append("(")
                                                            .append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.invNo ?: ""))
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.dateTime ?: ""))
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.comboCode ?: ""))
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.poolId ?: ""))
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.productCode ?: ""))
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.crnQty ?: ""))
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.itemQty ?: ""))
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.itemAddons ?: ""))
                                                            .append(",").append("''")
                                                            .append(",").append("''")
                                                            .append(",").append(1)
                                                            .append(",").append("''")
                                                            .append(",").append("''")
                                                            .append(",").append(DatabaseUtils.sqlEscapeString(selectedAdvanceTempCombo.lineNo ?: ""))
                                                            .append(",").append("''")
                                                            .append(")")
                                                        selectedAdvanceTempStart = ","
                                                    }

                                                    // Empty second argument, as in the invoice discount
                                                    // write. A false result blanks these ids.
                                                    if (!database.backupTable(selectedAdvanceTempComboQuery.toString(), "")){
                                                        autoSelectedadvancetempcomboitemRecordsId = ""
                                                    }
                                                    Log.d(TAG, "SelectedAdvanceTempComboItem: query $selectedAdvanceTempComboQuery")
                                            }
                                            // Reached after every group above has been attempted.
                                            // setData reads whatever each id field holds now, so a
                                            // group whose write failed is reported as an empty
                                            // string and a group with no records as its earlier
                                            // value.
                                            val param = setData()
                                            // The confirm's own outcome decides downloadFinish. It
                                            // is true only when the body is present, the HTTP call
                                            // succeeded and the body reports success.
                                            DownloadConfirmApiManager.getDownloadOtherDataConfirm(param, object : ResponseCallBack<DownloadConfirmResponse> {
                                                override fun onSuccess(serviceResponse: Response<DownloadConfirmResponse>) {
                                                    // A missing body ends the run with false before
                                                    // isSuccessful is checked.
                                                    if (serviceResponse.body() != null) {
                                                        if (serviceResponse.isSuccessful && serviceResponse.body()!!.isSuccess()) {
                                                            downloadFinish(true)
                                                            Log.d("TAG", "___DownloadOtherData___ confirm " + serviceResponse.body()!!.result)

                                                        } else {
                                                            // Reached when the HTTP status is not 2xx or the
                                                            // body's success flag is false. The body is known to
                                                            // be non-null here.
                                                            Log.d("TAG", "___DownloadOtherData___ error " + serviceResponse.body()!!.result)
                                                            downloadFinish(false)
                                                        }
                                                    } else {
                                                        downloadFinish(false)
                                                    }
                                                }

                                                // The confirm call itself failed, and the local
                                                // writes made above are not undone.
                                                override fun onFailure(message: String, code: Int) {
                                                    Log.d("TAG", "___DownloadOtherData___ error $message")
                                                    downloadFinish(false)
                                                }
                                            }, false)
                                        } else {
                                            downloadFinish(false)
                                        }
                                    } ?: downloadFinish(false)
                                } else {
                                    downloadFinish(false)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Reports false, and anything written before the exception stays in the
                        // database without a confirm.
                        Log.e(TAG, "Error processing data " + ex.printStackTrace())
                        downloadFinish(false)
                    }
                }

                // The download call itself failed, so nothing was stored and no confirm is sent.
                override fun onFailure(message: String, code: Int) {
                    downloadFinish(false)
                }
            }, false)
        }
    }

    // Builds the confirm request carrying the ids of the records stored locally
    internal fun setData(): DownloadOtherDataConfirmRequest {
        // Positional constructor. After "CONFIRM", appKey and the literal "AUTO", the id strings
        // go in this order: invoice discount, cash return, selected advance temp combo item, cash,
        // three empty slots, return, one empty slot, payment gateway log. Swapping two of them
        // would confirm ids under the wrong kind.
        return DownloadOtherDataConfirmRequest(
            "CONFIRM",
            appKey,
            "AUTO",
            autoInvoicediscountRecordsId,
            autoCashReturnRecordsId,
            autoSelectedadvancetempcomboitemRecordsId,
            autoCashRecordsId,
            "",
            "",
            "",
            autoReturnRecordsId,
            "",
            autoPaymentGatewayLogsRecordsId
        )
    }

    /**
     * Turns null into the unquoted SQL keyword NULL and anything else into an escaped, quoted
     * string through toString. For example, 12 becomes '12', null becomes NULL, and an empty
     * string becomes '' rather than NULL.
     */
    private fun sqlLiteral(value: Any?): String =
        if (value == null) "NULL" else DatabaseUtils.sqlEscapeString(value.toString())

    companion object {
        // Tag for the query and error logs. Some calls above pass the literal "TAG" instead.
        private const val TAG = "DownloadOtherData"
    }
}
