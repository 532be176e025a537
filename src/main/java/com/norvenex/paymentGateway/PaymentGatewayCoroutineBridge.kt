/*
 * Runs payment gateway database writes, refunds, voids and status checks on the IO dispatcher, and
 * returns each result to its caller through a plain callback on the Main dispatcher. Every entry
 * point builds its own coroutine scope, so calls share no job and one call's failure cannot cancel
 * another. Database methods wrap their outcome in a success flag and an optional exception. Refund
 * and void work follow the same order: initialise the device's service, then either run a new
 * operation or query the status of an earlier one. Void work then gathers a success and pending
 * flag for each log before summarising.
 */
package com.norvenex.paymentGateway

import com.norvenex.models.Receipt1
import com.norvenex.paymentGateway.data.source.PaymentGatewayDBHanlder
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.model.PaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentGatewayDevice
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.model.PaymentTypePaymentGateway
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.util.Utility
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Bridges suspending payment gateway operations to callback-based callers.
 */
object PaymentGatewayCoroutineBridge {

    /**
     * Holds the same object that updateBackUpFlagAsync calls directly, so both paths reach the
     * same handler.
     */
    val db: PaymentGatewayDBHanlder = PaymentGatewayDBHanlder

    /**
     * Replace bulk payment type payment gateway on IO dispatcher.
     */
    @JvmStatic
    fun replaceBulkPaymentTypePaymentGatewayAsync(
        dataList: List<PaymentTypePaymentGateway>,
        callback: ReplaceCallback
    ) {
        // Each call launches on a new scope that this object keeps no handle to, so a caller
        // cannot cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // A thrown exception becomes (false, e). A normal return passes the handler's Boolean
            // through with a null exception, so success can be false with no exception.
            val result: Pair<Boolean, Exception?> = try {
                Pair(db.replaceBulkPaymentTypePaymentGateway(dataList), null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            // Switches to Main only after the IO work has finished, so the callback can touch UI
            // state.
            withContext(Dispatchers.Main) {
                callback.onComplete(result.first, result.second)
            }
        }
    }

    /**
     * Replace bulk payment gateway on IO dispatcher.
     */
    @JvmStatic
    fun replaceBulkPaymentGatewayAsync(
        dataList: List<PaymentGateway>,
        callback: ReplaceCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result: Pair<Boolean, Exception?> = try {
                Pair(db.replaceBulkPaymentGateway(dataList), null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            withContext(Dispatchers.Main) {
                callback.onComplete(result.first, result.second)
            }
        }
    }

    /**
     * Replace bulk payment gateway device on IO dispatcher.
     */
    @JvmStatic
    fun replaceBulkPaymentGatewayDeviceAsync(
        dataList: List<PaymentGatewayDevice>,
        callback: ReplaceCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result: Pair<Boolean, Exception?> = try {
                Pair(db.replaceBulkPaymentGatewayDevice(dataList), null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            withContext(Dispatchers.Main) {
                callback.onComplete(result.first, result.second)
            }
        }
    }

    /**
     * Replace bulk payment gateway logs on IO dispatcher.
     */
    @JvmStatic
    fun replaceBulkPaymentGatewayLogsAsync(
        dataList: List<PaymentGatewayLog>,
        callback: ReplaceCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result: Pair<Boolean, Exception?> = try {
                Pair(db.replaceBulkPaymentGatewayLogs(dataList), null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            withContext(Dispatchers.Main) {
                callback.onComplete(result.first, result.second)
            }
        }
    }

    /**
     * Remove payment gateway device on IO dispatcher.
     */
    @JvmStatic
    fun removePaymentGatewayDeviceAsync(
        pgCode: String?,
        callback: ReplaceCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result: Pair<Boolean, Exception?> = try {
                Pair(db.removePaymentGatewayDevice(pgCode), null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            withContext(Dispatchers.Main) {
                callback.onComplete(result.first, result.second)
            }
        }
    }

    /**
     * Remove payment type attached with payment gateway on IO dispatcher.
     */
    @JvmStatic
    fun removePGAttachedPaymentTypeAsync(
        paymentType: String?,
        pgCode: String?,
        callback: ReplaceCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result: Pair<Boolean, Exception?> = try {
                Pair(db.removePGAttachedPaymentType(paymentType, pgCode), null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            withContext(Dispatchers.Main) {
                callback.onComplete(result.first, result.second)
            }
        }
    }

    /**
     * Update backup flag on IO dispatcher (optional callback).
     */
    @JvmStatic
    fun updateBackUpFlagAsync(
        tableName: String,
        backupColumn: String,
        ids: String,
        isBackup: Int,
        callback: ReplaceCallback? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The handler returns nothing here, so success means only that no exception was
            // thrown.
            val result: Pair<Boolean, Exception?> = try {
                PaymentGatewayDBHanlder.updateBackUpFlag(tableName, backupColumn, ids, isBackup)
                Pair(true, null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            withContext(Dispatchers.Main) {
                // The callback is optional; with null the update still runs and its result is
                // dropped.
                callback?.onComplete(result.first, result.second)
            }
        }
    }

    /**
     * Fetch transaction list if NOT multi-payment, using coroutines for DB + use case.
     */
    @JvmStatic
    fun getPGTransactionListIfNotMultiPayment(
        invoiceNumber: String,
        callback: (List<PaymentGatewayLog>, Exception) -> Unit
    ) {
        // The Exception argument carries a result as well as errors: an Exception with no message
        // for multi-payment invoices, a message of "true" or "false" for a normal fetch, or the
        // caught exception.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val isMulti = ServiceLocator.pgRefundUseCase.checkMultiplePayments(invoiceNumber)

                // For a multi-payment invoice no transaction list is fetched and the callback gets
                // an empty list.
                if (isMulti) {
                    withContext(Dispatchers.Main) {
                        callback(emptyList(), Exception())
                    }
                    return@launch
                }

                val list = ServiceLocator.pgRefundUseCase.pgTransByInvoiceNumber(invoiceNumber)
                val supportedPgCodes = setOf("TEYA", "PAX", "TYRO", "VALOR")
                // For logs with pgCode values "PAX" and "CASH", any() finds "PAX" in the set, so
                // the message passed on is "true". With an empty list it is "false".
                val isSupportedGateway = list.any { it.pgCode in supportedPgCodes }

                withContext(Dispatchers.Main) {
                    callback(list, Exception(isSupportedGateway.toString()))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback(emptyList(), e)
                }
            }
        }
    }

    /**
     * Refund PG execution using coroutines internally; public surface remains callback-based for Java.
     */
    @JvmStatic
    fun refundPGExecution(
        transactionLog: PaymentGatewayLog,
        refundAmount: Double,
        receipt1: Receipt1,
        cashierName: String,
        currency: String,
        isNewPayment: Boolean,
        resultCallback: (Boolean, String?, String?) -> Unit
    ) {
        // SupervisorJob keeps a failed child from cancelling its siblings. The same scope is given
        // to RefundPaymentCallback, and this method never cancels it.
        val parentScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        parentScope.launch {
            val paymentCallback = RefundPaymentCallback(
                parentScope, transactionLog, refundAmount, currency, receipt1, cashierName, resultCallback
            )

            // A null device id is passed as "", so initialisation runs either way.
            val initResponse = ServiceLocator.configPaymentGatewayUseCases
                .initializePGService(transactionLog.pgDeviceId ?: "")

            // The response is read only for a "SUCCESS" key. If that key is missing, the refund is
            // reported as failed and no executor runs.
            if (!initResponse.containsKey("SUCCESS")) {
                withContext(Dispatchers.Main) {
                    refundFailedResult(resultCallback)
                }
                return@launch
            }

            // When isNewPayment is false, no refund is issued. Only the status of the earlier
            // payment is queried, and its result reaches the caller through paymentCallback.
            if (!isNewPayment) {
                ServiceLocator.pgPaymentUseCase.paymentStatusPGExecutor(
                    transactionLog.pgDeviceId ?: "",
                    paymentCallback
                )
            } else if (!ServiceLocator.pgRefundUseCase.refundPGExecutor(
                    transactionLog,
                    refundAmount,
                    currency,
                    paymentCallback
                )
            ) {
                // A refund the executor did not start never reaches paymentCallback.
                withContext(Dispatchers.Main) {
                    refundFailedResult(resultCallback)
                }
            }
        }
    }

    /**
     * Void PG execution using coroutines; callback-based API preserved for Java.
     */
    @JvmStatic
    fun voidPGExecution(
        receipt1: Receipt1,
        cashierName: String,
        currency: String,
        isNewPayment: Boolean,
        resultCallback: (Boolean, String?, String?) -> Unit
    ) {
        // Unlike refundPGExecution, this scope is cancelled once the summary has been delivered.
        val parentScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        parentScope.launch {
            // Logs are handled one after another, in the order returned for the invoice's main
            // number.
            val pgLogs = ServiceLocator.pgRefundUseCase.pgTransByInvoiceNumber(
                receipt1.mainInvoiceNumber
            )
            // The two lists grow together, one entry per counted log, so index i in both refers to
            // the same log.
            val isSuccess = mutableListOf<Boolean>()
            val isPending = mutableListOf<Boolean>()
            // Ref.ObjectRef gives a mutable holder that VoidPaymentCallback can write into from
            // outside this coroutine.
            val errorMessage = Ref.ObjectRef<String?>()

            for (pgLog in pgLogs) {
                val initResponse = ServiceLocator.configPaymentGatewayUseCases
                    .initializePGService(pgLog.pgDeviceId ?: "")

                // A log whose device fails initialisation is skipped and adds nothing to either
                // list.
                if (!initResponse.containsKey("SUCCESS")) {
                    continue
                }

                if (isNewPayment) {
                    // A null result means no reversal outcome, so the log is not counted.
                    val result = ServiceLocator.pgReversalUseCase.reversalPGExecutor(pgLog)
                    if (result != null) {
                        val (status, details) = result
                        val paymentGateway = ServiceLocator.pgRefundUseCase.paymentGatewayByDeviceID(
                            pgLog.pgDeviceId ?: ""
                        )

                        // The JSON is built before the null check, so it may hold a null
                        // paymentGateway. It is used only when the gateway was found.
                        val extraDetailsJson = JsonUtils.createJson(
                            "voidAmount" to pgLog.payAmount,
                            "currency" to currency,
                            "paymentGateway" to paymentGateway,
                            "mainInvoiceNumber" to receipt1.mainInvoiceNumber,
                            "cashierName" to cashierName
                        )
                        val dateTime = Utility.getDateTime()

                        // A log whose device id matches no gateway is neither saved nor counted.
                        if (paymentGateway != null) {
                            ServiceLocator.pgPaymentUseCase.savePaymentTransactionLogs(
                                status,
                                paymentGateway,
                                null,
                                details,
                                receipt1.mainInvoiceNumber,
                                cashierName,
                                extraDetailsJson,
                                dateTime,
                                "REFUND",
                                "",
                                pgLog
                            )

                            // Three reversals returning SUCCESS, TIME_OUT and SUCCESS give
                            // isSuccess [true, false, true] and isPending [false, true, false].
                            // errorMessage then holds the TIME_OUT log's error.
                            isSuccess.add(status == "SUCCESS")
                            isPending.add(
                                "PENDING" == status ||
                                "TIME_OUT" == status ||
                                "NO_INTERNET" == status
                            )
                            // errorMessage keeps the error of the last counted log that did
                            // not succeed; a later success leaves it.
                            if (status != "SUCCESS") errorMessage.element = details.outcome.error
                        }
                    }
                } else {
                    // The deferred is completed by VoidPaymentCallback, which also adds the flags
                    // for this log to the shared lists.
                    val deferred = CompletableDeferred<Unit>()
                    ServiceLocator.pgPaymentUseCase.paymentStatusPGExecutor(
                        pgLog.pgDeviceId ?: "",
                        VoidPaymentCallback(isSuccess, isPending, errorMessage, deferred)
                    )
                    // Suspend until the status callback completes before moving to the next log
                    deferred.await()
                }
            }

            withContext(Dispatchers.Main) {
                // Success only when every counted log succeeded; the status is PENDING when
                // every counted log is pending, else FAILED.
                voidPgExecutionSummary(isSuccess, isPending, resultCallback, errorMessage)
            }

            // Cancels after the Main-dispatcher summary has returned, so the callback is not cut
            // off.
            parentScope.cancel()
        }
    }

    /**
     * Void feature availability check using coroutines; callback preserved.
     */
    @JvmStatic
    fun isVoidFeatureEnable(
        invoiceNumber: String,
        callback: (Boolean) -> Unit
    ) {
        // There is no try/catch here. If the use case throws, the callback is never invoked.
        CoroutineScope(Dispatchers.IO).launch {
            val result = ServiceLocator.pgReversalUseCase.getPGReversalAvailability(invoiceNumber)
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    /**
     * Pending transactions check for batch close using coroutines; callback preserved.
     */
    @JvmStatic
    fun hasPendingTransForBatchClose(
        invoiceNumber: String,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // As with isVoidFeatureEnable, an exception from this check means the callback is
            // never called.
            val result = ServiceLocator.configPaymentGatewayUseCases
                .checkPendingTransactionForBatchClose(invoiceNumber)
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    /**
     * Java-friendly callback for suspend functions.
     */
    interface ReplaceCallback {
        /**
         * success is false with a non-null exception when the work threw. It is false with a null
         * exception when the database call returned false.
         */
        fun onComplete(success: Boolean, exception: Exception?)
    }
}
