/*
 * Uploads all pending local record groups in one manual backup request, then marks or removes the
 * rows the server reports as saved. startAPI launches a coroutine on the IO pool and calls
 * loadData to fill the twelve list fields. If every list is empty it stops early. Otherwise
 * setData and the private JSON builders turn the lists into the request, and UploadAPIManager
 * sends it. The response callback writes the returned id strings back through DataBase and
 * PaymentGatewayCoroutineBridge. Each exit path of startAPI reports through the abstract onFinish
 * and then cancels the scope.
 */
package com.norvenex.job

import android.util.Log
import com.norvenex.adapter.CreditNoteAdapter
import com.norvenex.adapter.InvoiceDiscount
import com.norvenex.adapter.InvoiceId
import com.norvenex.adapter.QueryResultAdapter
import com.norvenex.adapter.ShiftReport
import com.norvenex.api.controller.UploadAPIManager
import com.norvenex.api.model.request.backupManage.BackupOtherManualRequest
import com.norvenex.api.model.response.backupManage.BackupOtherManualResponse
import com.norvenex.api.model.response.backupManage.BackupOtherManualResponseResult
import com.norvenex.models.OrderDestination
import com.norvenex.paymentGateway.PaymentGatewayCoroutineBridge
import com.norvenex.paymentGateway.data.source.PaymentGatewayDBHanlder
import com.norvenex.paymentGateway.domain.model.PGTipTransaction
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.util.CommonJson
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.core.networking.utils.ResponseCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.net.URLEncoder

/**
 * Subclasses receive the outcome only through onFinish. The constructor flag
 * uploadHoldReceiptAPIStatus is read in one place: setData, where it decides whether the
 * archive-table payload is built or sent as an empty string.
 */
abstract class BackupOtherManual(
    val database: DataBase,
    private val uploadHoldReceiptAPIStatus: Boolean
) {

    private var TAG = "BackupOtherManual"
    /**
     * Every path in startAPI ends with scope.cancel(). A coroutine launched on a cancelled scope
     * is cancelled before it runs, so one instance performs the upload at most once. Make a new
     * instance for each run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The list fields hold a snapshot of rows waiting for upload. loadData replaces them whole,
     * and the empty check and setData read them. setData must therefore run after loadData in the
     * same launch, or it would serialise the initial empty lists.
     */
    private var invoiceIdList = ArrayList<InvoiceId>()
    private var invoiceLineNoList = ArrayList<String>()
    private var invoiceSequenceNoList = ArrayList<String>()
    private var kotIdList = ArrayList<String>()
    private var tableIdList = ArrayList<OrderDestination>()
    private var invoiceDiscountList = ArrayList<InvoiceDiscount>()
    private var CRArrayList = ArrayList<CreditNoteAdapter>()
    private var shiftReportList = ArrayList<ShiftReport>()
    private var centralizedInvoiceIdList = ArrayList<InvoiceId>()
    private var insertQueryResultList = ArrayList<QueryResultAdapter>()
    /**
     * The two payment gateway lists come from PaymentGatewayDBHanlder rather than DataBase. Their
     * JSON builders only iterate them, so read-only List is enough.
     */
    private var paymentGatewayTransactionLogList: List<PaymentGatewayLog> = ArrayList()
    private var allTipTransactionForUpload: List<PGTipTransaction> = ArrayList()
    /**
     * archiveTempDataObject is assigned only inside setData, just before the request reads it.
     * Reading it before setData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var archiveTempDataObject: String

    /**
     * Reads each pending group in a fixed order and returns true once all reads finish. An
     * exception from any read propagates to the catch in startAPI, which reports onFinish(false,
     * 0). withContext(Dispatchers.IO) keeps these reads off the caller's thread even if this is
     * later called from another dispatcher.
     */
    private suspend fun loadData(): Boolean = withContext(Dispatchers.IO) {

        invoiceIdList = database.invoiceIdForUpload
        invoiceLineNoList = database.allInvoiceLineNoForUpload
        invoiceSequenceNoList = database.invoiceSequenceNoForUpload
        kotIdList = database.allKotNoForUpload
        tableIdList = database.selectedTableListForUpload
        invoiceDiscountList = database.invoiceDiscountListForUpload
        CRArrayList = database.allCreditNoteForUpload
        shiftReportList = database.shiftReportsList
        centralizedInvoiceIdList = database.centralizedInvoiceIdForUpload
        insertQueryResultList = database.insertQueryResults
        paymentGatewayTransactionLogList = PaymentGatewayDBHanlder.getAllPGTransactionLogs()
        allTipTransactionForUpload = PaymentGatewayDBHanlder.getAllTipTransactions()
        Log.d(TAG, "___BackupOtherManual___ data load done ${Thread.currentThread()}")
        true

    }

    /**
     * isSuccessful is true in two cases: nothing needed uploading, or the server accepted the
     * request. code is non-zero only when onFailure supplies it. The catch path switches to
     * Dispatchers.Main before calling this. The other paths call it from the coroutine or from the
     * upload callback without switching threads.
     */
    abstract fun onFinish(isSuccessful: Boolean, code: Int = 0)

    /**
     * Returns at once. The outcome arrives later through onFinish. Because the scope is cancelled
     * at the end, a second call on the same instance does nothing.
     */
    fun startAPI() {
        scope.launch {
            try {
                // Step 1: Load data on background thread
                val dataLoaded = loadData()

                // loadData either returns true or throws, so failures of the reads normally reach
                // the catch below rather than the else branch.
                if (dataLoaded) {

                    Log.d(
                        TAG,
                        "___BackupOtherManual___ data load done 2 " + Thread.currentThread()
                    )

                    // Step 2: Don't proceed if no data to upload
                    if (invoiceIdList.isEmpty() &&
                        invoiceLineNoList.isEmpty() &&
                        invoiceSequenceNoList.isEmpty() &&
                        kotIdList.isEmpty() &&
                        tableIdList.isEmpty() &&
                        invoiceDiscountList.isEmpty() &&
                        CRArrayList.isEmpty() &&
                        shiftReportList.isEmpty() &&
                        centralizedInvoiceIdList.isEmpty() &&
                        insertQueryResultList.isEmpty() &&
                        paymentGatewayTransactionLogList.isEmpty() &&
                        allTipTransactionForUpload.isEmpty()
                    ) {
                        // An empty backlog counts as success with code 0, and no request is built
                        // or sent.
                        onFinish(true, 0)
                        scope.cancel()
                        // cancel() only marks the job. Without this return, the block would go on
                        // to build and send the request, because nothing after this point checks
                        // for cancellation.
                        return@launch
                    }

                    // Step 3: Prepare API request data
                    val data = setData()

                    // Step 4: Call API
                    UploadAPIManager.backupOtherManual(
                        data,
                        object : ResponseCallBack<BackupOtherManualResponse> {

                            // Local rows are updated only when three checks pass: the HTTP status
                            // is in the 2xx range, the body is not null, and the body's
                            // isSuccess() is true.
                            override fun onSuccess(serviceResponse: Response<BackupOtherManualResponse>) {

                                if (serviceResponse.isSuccessful) {

                                    val apiResponse = serviceResponse.body()
                                    if (apiResponse != null && apiResponse.isSuccess()) {

                                        // When result is null, the code still falls through to
                                        // onFinish(true, 0) below, but no local row is flagged or
                                        // deleted.
                                        val result: BackupOtherManualResponseResult? =
                                            apiResponse.result
                                        // Update local DB for successful IDs
                                        if (result != null) {

                                            // Each updateBackupFlag call passes a table name, the
                                            // id string the server returned for that table, and 1.
                                            // The ids come from the response, not from the local
                                            // lists. A missing id string is passed as "" instead
                                            // of null.
                                            database.updateBackupFlag(
                                                "Cash_return",
                                                result.successCashReturnIds ?: "",
                                                1
                                            )

                                            database.updateBackupFlag(
                                                "InvoiceId",
                                                result.successInvoiceIds ?: "",
                                                1
                                            )
                                            database.updateBackupFlag(
                                                "CentralizedInvoiceId",
                                                result.successCentralizedInvoiceIds ?: "",
                                                1
                                            )

                                            database.updateBackupFlag(
                                                "InvoiceLineNo",
                                                result.successInvoiceLineNoIds ?: "",
                                                1
                                            )

                                            // Sequence ids use a separate DataBase method that
                                            // takes no table name and no flag value.
                                            database.updateInvoiceSequenceId(
                                                result.successInvoiceSequenceIds ?: ""
                                            )

                                            database.updateBackupFlag(
                                                "InvoiceDiscount",
                                                result.successInvoiceDiscountIds ?: "",
                                                1
                                            )

                                            database.updateBackupFlag(
                                                "KotTemp",
                                                result.successKotTempIds ?: "",
                                                1
                                            )

                                            // customerOrder and kot_numbers both get their own id
                                            // strings from the response, even though the request
                                            // carries only one KOT payload built from kotIdList.
                                            database.updateBackupFlag(
                                                "customerOrder",
                                                result.successCustomerOrderIds ?: "",
                                                1
                                            )

                                            database.updateBackupFlag(
                                                "kot_numbers",
                                                result.successKotNumbersIds ?: "",
                                                1
                                            )

                                            database.updateBackupFlag(
                                                "SelectedReservation",
                                                result.successSelectedTableIds ?: "", 1
                                            )

                                            // TempDeleteData rows are deleted rather than flagged.
                                            // Their ids match the archive payload built in
                                            // setData.
                                            database.deleteData(
                                                "TempDeleteData",
                                                result.successArchiveTempDataTableIds ?: ""
                                            )


                                            database.updateBackupFlag(
                                                "ShiftEndReports",
                                                result.successShiftReportTableIds ?: "", 1
                                            )

                                            // Insert query results are also removed once the
                                            // server confirms them, rather than flagged.
                                            database.deleteData(
                                                "InsertQueryResult",
                                                result.successInsertQueryResultIds ?: ""
                                            )

                                            // Payment gateway tables go through the bridge, which
                                            // also takes the column to update, here "is_backup",
                                            // along with the id string and the value 1.
                                            PaymentGatewayCoroutineBridge.updateBackUpFlagAsync(
                                                "TerminalTransactionLog",
                                                "is_backup",
                                                result.successPaymentGatewayLogIds ?: "", 1
                                            )

                                            PaymentGatewayCoroutineBridge.updateBackUpFlagAsync(
                                                "TipTransaction",
                                                "is_backup",
                                                result.successInvoiceTipTransactionIds ?: "", 1
                                            )

                                        }

                                        // Success is reported before the log line and before the
                                        // cancel. The log prints the result through its toString.
                                        onFinish(true, 0)
                                        Log.d(
                                            TAG,
                                            "___BackupOtherManual___ success " + result + " " + Thread.currentThread() + scope
                                        )
                                        scope.cancel()
                                    } else {
                                        // A null body or a false isSuccess() is reported with code
                                        // 0, so onFinish cannot tell this case from the others
                                        // that use 0.
                                        onFinish(false, 0)
                                        scope.cancel()
                                    }

                                } else {
                                    // A non-2xx HTTP status is also reported as code 0. The status
                                    // code from serviceResponse is not forwarded.
                                    onFinish(false, 0)
                                    scope.cancel()
                                }


                            }

                            // This is the only path that passes a non-zero code on to onFinish. It
                            // also logs message together with the current thread.
                            override fun onFailure(message: String, code: Int) {
                                onFinish(false, code)
                                Log.d(
                                    TAG,
                                    "___BackupOtherManual___ error" + message + " " + Thread.currentThread()
                                )
                                scope.cancel()
                            }

                        }, false
                    )

                } else {
                    // dataLoaded false reports failure with code 0, the same as the other local
                    // failure paths.
                    onFinish(false, 0)
                    scope.cancel()
                }

            } catch (e: Exception) {
                // This catches exceptions thrown while the coroutine runs, including those from
                // loadData, from setData's JSON building and URL encoding, and from the
                // UploadAPIManager call itself.
                e.printStackTrace()
                // Report the failure on the main thread
                withContext(Dispatchers.Main) {
                    // This is the one failure report that is explicitly moved to the main thread
                    // before onFinish runs.
                    onFinish(false, 0)
                    scope.cancel()
                }
            }
        }
    }

    /**
     * Builds the request from the loaded lists. Every payload is a JSON object turned into a
     * string and then URL-encoded as UTF-8. The constructor arguments are all positional, so
     * swapping two payload lines still compiles but sends each payload in the wrong field.
     */
    private fun setData(): BackupOtherManualRequest {

        // This condition is handed to ArchiveDataTablesJsonObject. It leaves out archived rows
        // whose invoiceType is OPEN_BILL or CUSTOMER_ORDER.
        val excludeDataTableFilter = "invoiceType NOT IN ('OPEN_BILL','CUSTOMER_ORDER')"

        // When the flag is false, the archive tables are serialised. When it is true, the archive
        // field is sent as an encoded empty string, and no archive rows are read here.
        if (!uploadHoldReceiptAPIStatus) {
            archiveTempDataObject = CommonJson.ArchiveDataTablesJsonObject(
                database,
                excludeDataTableFilter,
                TAG
            ).toString()

        } else {
            archiveTempDataObject = ""
        }

        // URLEncoder.encode escapes JSON punctuation and turns spaces into '+'. For example,
        // {"cash_return":[]} becomes %7B%22cash_return%22%3A%5B%5D%7D. The field order after the
        // five leading values must follow BackupOtherManualRequest's parameter order.
        return BackupOtherManualRequest(

            "backup5", ProfileData.getInstance().appKey, "AUTO",
            ProfileData.getInstance().locationID, "1",

            URLEncoder.encode(
                CommonJson.invoiceIdJsonObject(invoiceIdList, TAG).toString(),
                "UTF-8"
            ),
            URLEncoder.encode(
                CommonJson.invoiceLineNoJsonObject(invoiceLineNoList, TAG).toString(),
                "UTF-8"
            ),
            URLEncoder.encode(
                CommonJson.centralizedInvoiceSequenceJsonObject(invoiceSequenceNoList, TAG)
                    .toString(), "UTF-8"

            ),
            URLEncoder.encode(
                CommonJson.createInvoiceDiscountJsonObject(
                    invoiceDiscountList, TAG,
                    Constant.INVOICE_FROM_CLOUD
                ).toString(), "UTF-8"
            ),
            URLEncoder.encode(CommonJson.kotNoJsonObject(kotIdList, TAG).toString(), "UTF-8"),
            URLEncoder.encode(cashRefundJsonObject().toString(), "UTF-8"),
            URLEncoder.encode(
                CommonJson.selectedTablesJsonObject(
                    tableIdList,
                    TAG,
                    Constant.INVOICE_FROM_CLOUD
                ).toString(),
                "UTF-8"
            ),
            URLEncoder.encode(archiveTempDataObject, "UTF-8"),
            URLEncoder.encode(shiftReportJsonObject().toString(), "UTF-8"),
            URLEncoder.encode(centralizedInvoiceIdJsonObject().toString(), "UTF-8"),
            URLEncoder.encode(makeInsertQueryResultJsonObject().toString(), "UTF-8"),
            URLEncoder.encode(makePaymentGatewayLogsJsonObject().toString(), "UTF-8"),
            URLEncoder.encode(makeTipTransactionJsonObject().toString(), "UTF-8")
        )

    }

    /**
     * Maps each credit note to one object inside an array under "cash_return". An empty
     * CRArrayList gives {"cash_return":[]}. Several keys differ from the property names: date is
     * sent as return_date, crnTotal as amount, comment as description and user as cashier.
     */
    private fun cashRefundJsonObject(): JSONObject {

        val jsonArr = JSONArray()
        for (adapter: CreditNoteAdapter in CRArrayList) {

            val jsonObj = JSONObject()
            // With Android's org.json, put with a null value removes the key. A null property is
            // therefore left out of the object instead of being sent as null, and the same holds
            // in every builder below.
            jsonObj.put("id", adapter.id)
            jsonObj.put("return_date", adapter.date)
            jsonObj.put("amount", adapter.crnTotal)
            jsonObj.put("invoice", adapter.invoiceNumber)
            jsonObj.put("description", adapter.comment)
            jsonObj.put("cashier", adapter.user)
            jsonObj.put("is_delete", adapter.is_delete)
            jsonObj.put("cnId", adapter.cnId)
            jsonArr.put(jsonObj)

        }

        val representativesObj = JSONObject()
        representativesObj.put("cash_return", jsonArr)
        return representativesObj

    }

    /**
     * Wraps the shift reports under "ShiftEndReports", the same name passed to updateBackupFlag on
     * success. start_date and end_date are sent as start_time and end_time.
     */
    private fun shiftReportJsonObject(): JSONObject {

        val jsonArr = JSONArray()
        for (adapter: ShiftReport in shiftReportList) {

            val jsonObj = JSONObject()
            jsonObj.put("id", adapter.id)
            jsonObj.put("shift_id", adapter.shift_id)
            jsonObj.put("start_time", adapter.start_date)
            jsonObj.put("end_time", adapter.end_date)
            jsonObj.put("user", adapter.user)
            jsonObj.put("report", adapter.report)
            jsonArr.put(jsonObj)

        }

        val representativesObj = JSONObject()
        representativesObj.put("ShiftEndReports", jsonArr)
        // println writes to System.out, which Android sends to logcat. It prints the whole array,
        // report text included.
        println("_ShiftEndReports_ $jsonArr")
        return representativesObj

    }

    /**
     * Wraps the centralized invoice ids under "CentralizedInvoiceId", matching the table name used
     * for their backup flag. Key names here start with capitals, unlike the snake_case keys in the
     * other builders.
     */
    private fun centralizedInvoiceIdJsonObject(): JSONObject {

        val jsonArr = JSONArray()
        for (id: InvoiceId in centralizedInvoiceIdList) {

            val jsonObj = JSONObject()
            jsonObj.put("id", id.id)
            jsonObj.put("InvoiceId", id.invoiceId)
            jsonObj.put("MainInvoiceNumber", id.mainInvoiceNumber)
            jsonObj.put("Date", id.date)
            jsonObj.put("CreateUser", id.createUser)
            jsonArr.put(jsonObj)

        }

        val representativesObj = JSONObject()
        representativesObj.put("CentralizedInvoiceId", jsonArr)
        return representativesObj

    }

    /**
     * Sends each stored insert query with its table, error, affected count and time under
     * "InsertQueryResult". These rows are deleted, not flagged, once the server confirms them.
     */
    private fun makeInsertQueryResultJsonObject(): JSONObject {

        val jsonArr = JSONArray()
        for (queryResultAdapter: QueryResultAdapter in insertQueryResultList) {

            val jsonObj = JSONObject()
            jsonObj.put("id", queryResultAdapter.id)
            jsonObj.put("table_name", queryResultAdapter.table)
            jsonObj.put("insert_query", queryResultAdapter.query)
            jsonObj.put("error", queryResultAdapter.error)
            jsonObj.put("effected_count", queryResultAdapter.effected_count)
            jsonObj.put("execute_time", queryResultAdapter.dateTime)
            jsonArr.put(jsonObj)

        }

        val representativesObj = JSONObject()
        representativesObj.put("InsertQueryResult", jsonArr)
        return representativesObj

    }

    /**
     * Builds one object per payment gateway log under "payment_gateway_logs". mainInvoiceNumber is
     * sent as temp_invoice_number and pgDeviceId as pg_id. Most other keys are snake_case forms of
     * the property names.
     */
    private fun makePaymentGatewayLogsJsonObject(): JSONObject {
        val jsonArr = JSONArray()

        for (paymentGatewayTransactionLog: PaymentGatewayLog in paymentGatewayTransactionLogList) {
            val jsonObj = JSONObject()
            jsonObj.put("id", paymentGatewayTransactionLog.id)
            jsonObj.put("request_data", paymentGatewayTransactionLog.request)
            jsonObj.put("request_time", paymentGatewayTransactionLog.requestTime)
            jsonObj.put("response_data", paymentGatewayTransactionLog.response)
            jsonObj.put("response_code", paymentGatewayTransactionLog.responseCode)
            jsonObj.put("response_status", paymentGatewayTransactionLog.responseStatus)
            jsonObj.put("response_time", paymentGatewayTransactionLog.responseTime)
            // pg_id takes pgDeviceId, while pg_code just below takes the separate pgCode property.
            jsonObj.put("pg_id", paymentGatewayTransactionLog.pgDeviceId)
            jsonObj.put("pg_code", paymentGatewayTransactionLog.pgCode)
            jsonObj.put("payment_type", paymentGatewayTransactionLog.paymentType)
            jsonObj.put("temp_invoice_number", paymentGatewayTransactionLog.mainInvoiceNumber)
            jsonObj.put("license_key", paymentGatewayTransactionLog.licenseKey)
            jsonObj.put("invoice_cashier_name", paymentGatewayTransactionLog.invoiceCashierName)
            jsonObj.put("transaction_id", paymentGatewayTransactionLog.transactionId)
            jsonObj.put("api_transaction_id", paymentGatewayTransactionLog.apiTransactionId)
            jsonObj.put("api_transaction_type", paymentGatewayTransactionLog.apiTransactionType)
            jsonObj.put("api_method_name", paymentGatewayTransactionLog.apiMethodName)
            jsonObj.put("api_reference_number", paymentGatewayTransactionLog.apiReferenceNumber)
            jsonObj.put("pay_amount", paymentGatewayTransactionLog.payAmount)
            jsonObj.put("tip_amount", paymentGatewayTransactionLog.tipAmount)
            jsonObj.put("tip_added_from", paymentGatewayTransactionLog.tipAddedFrom)
            jsonObj.put("tip_type", paymentGatewayTransactionLog.tipType)
            jsonObj.put("card_number", paymentGatewayTransactionLog.cardNumber)
            jsonObj.put("card_type", paymentGatewayTransactionLog.cardType)
            jsonObj.put("tender_type", paymentGatewayTransactionLog.tenderType)
            jsonObj.put("serial_number", paymentGatewayTransactionLog.serialNumber)
            jsonObj.put("ip_address", paymentGatewayTransactionLog.ipAddress)
            jsonObj.put("port", paymentGatewayTransactionLog.port)
            jsonObj.put("braud_rate", paymentGatewayTransactionLog.braudRate)
            jsonObj.put("batch_close", paymentGatewayTransactionLog.batchClose)
            jsonObj.put("api_batch_number", paymentGatewayTransactionLog.apiBatchNumber)
            jsonArr.put(jsonObj)
        }

        val objectLogs = JSONObject()
        objectLogs.put("payment_gateway_logs", jsonArr)
        return objectLogs
    }

    /**
     * Builds one object per tip transaction under "invoice_tip_transactions". employeeId is sent
     * as emp_id, paymentType as invoice_payment_method and mainInvoiceNumber as
     * invoice_main_number. Confirmed ids are written back to the TipTransaction table through the
     * bridge.
     */
    private fun makeTipTransactionJsonObject(): JSONObject {
        val jsonArr = JSONArray()
        for (invoiceTipTransaction: PGTipTransaction in allTipTransactionForUpload) {
            val jsonObj = JSONObject()
            jsonObj.put("id", invoiceTipTransaction.id)
            jsonObj.put("invoice_cashier_name", invoiceTipTransaction.cashierName)
            jsonObj.put("emp_id", invoiceTipTransaction.employeeId)
            jsonObj.put("invoice_main_number", invoiceTipTransaction.mainInvoiceNumber)
            jsonObj.put("invoice_total", invoiceTipTransaction.invoiceTotal)
            jsonObj.put("invoice_date_time", invoiceTipTransaction.invoiceDateTime)
            jsonObj.put("invoice_payment_method", invoiceTipTransaction.paymentType)
            jsonObj.put("pg_code", invoiceTipTransaction.pgCode)
            jsonObj.put("license_key", invoiceTipTransaction.licenseKey)
            jsonObj.put("tip_added_from", invoiceTipTransaction.tipAddedFrom)
            jsonObj.put("tip_type", invoiceTipTransaction.tipType)
            jsonObj.put("tip_amount", invoiceTipTransaction.tipAmount)
            jsonObj.put("pay_amount", invoiceTipTransaction.payAmount)
            jsonObj.put("api_transaction_id", invoiceTipTransaction.apiTransactionId)
            jsonObj.put("card_number", invoiceTipTransaction.cardNumber)
            jsonObj.put("card_type", invoiceTipTransaction.cardType)
            jsonObj.put("serial_number", invoiceTipTransaction.serialNumber)
            jsonObj.put("is_restructuring", invoiceTipTransaction.isRestructuring)
            jsonObj.put("version_code", invoiceTipTransaction.versionCode)
            jsonArr.put(jsonObj)
        }

        val objectLogs = JSONObject()
        objectLogs.put("invoice_tip_transactions", jsonArr)
        return objectLogs
    }

}
