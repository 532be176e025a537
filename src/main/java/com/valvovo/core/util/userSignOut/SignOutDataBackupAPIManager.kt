/*
 * Uploads six kinds of locally stored data at once and reports one combined outcome through a
 * callback. uploadData first checks a stored flag, then starts six async jobs on the IO
 * dispatcher; each job is wrapped by retryApi. Each call*UploadAPI method turns a callback-style
 * uploader into a suspending call with suspendCoroutine and maps its outcome to an API_RESULT.
 * When all jobs are done, uploadData picks the most significant failure, or SUCCESS if every job
 * succeeded.
 */
package com.valvovo.core.util.userSignOut

import android.app.Application
import android.util.Log
import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller
import com.norvenex.fragments.modelClass.SharedPref
import com.norvenex.job.BackupOtherManual
import com.norvenex.job.UploadCustomer
import com.norvenex.job.UploadInvoice
import com.norvenex.job.UploadProduct
import com.norvenex.job.UploadShopStockChanges
import com.norvenex.models.DataSyncStatus
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.feature.onboarding.domain.usecase.SignOutUseCase.API_RESULT
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Holds the application, database and scope shared by every upload; coroutineScope decides how
 * long started uploads may run.
 */
class SignOutDataBackupAPIManager(
    private val application: Application,
    private val dataBase: DataBase,
    private val coroutineScope: CoroutineScope
) {

    /**
     * onFinished is called exactly once per path through the coroutine below, and always from the
     * IO dispatcher, so callers that touch UI must switch threads themselves.
     */
    fun uploadData(onFinished: (Boolean, API_RESULT) -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                // While this stored flag is set, no job is started and the caller gets
                // DATA_STILL_UPLOADING at once.
                if (SharedPref.getHoldReceiptUploadApiCallingStatus(application)) {
                    onFinished(false, API_RESULT.DATA_STILL_UPLOADING)
                    return@launch
                }

                // The async children run concurrently in the launched coroutine, so the uploads
                // overlap rather than run in sequence.
                val jobs = listOf(
                    async { retryApi("HoldReceipt") { callHoldReceiptUploadAPI() } },
                    async { retryApi("ShopStockChanges") { callShopStockChangesUploadAPI() } },
                    async { retryApi("Invoice") { callInvoiceUploadAPI() } },
                    async { retryApi("Customer") { callCustomerUploadAPI() } },
                    async { retryApi("Product") { callProductUploadAPI() } },
                    async { retryApi("BackupOtherManual") { callBackupOtherManualUploadAPI() } }
                )

                // Results come back in the same order as the list above; if any child throws,
                // awaitAll rethrows and the catch below reports UNKNOWN_ERROR.
                val results = jobs.awaitAll()
                Log.i(TAG, "uploadData: all jobs completed -> $results")

                // The loop only finds whether any result failed; the reported error is chosen
                // across the whole list, not from the first failure found.
                results.forEach { result ->
                    if (result != API_RESULT.SUCCESS) {
                        // Priority is NETWORK_ERROR, then DATA_STILL_UPLOADING, then
                        // UNKNOWN_ERROR; e.g. [SUCCESS, DATA_STILL_UPLOADING, NETWORK_ERROR,
                        // SUCCESS, SUCCESS, SUCCESS] reports NETWORK_ERROR.
                        val finalResult = when {
                            results.any { it == API_RESULT.NETWORK_ERROR } -> API_RESULT.NETWORK_ERROR
                            results.any { it == API_RESULT.DATA_STILL_UPLOADING } -> API_RESULT.DATA_STILL_UPLOADING
                            else -> API_RESULT.UNKNOWN_ERROR
                        }
                        onFinished(false, finalResult)
                        return@launch
                    }
                }

                // Reached only when all six results are SUCCESS.
                onFinished(true, API_RESULT.SUCCESS)

            } catch (e: Exception) {
                Log.e(TAG, "uploadData failed: ${e.message}", e)
                onFinished(false, API_RESULT.UNKNOWN_ERROR)
            }
        }
    }

    // Runs the block up to MAX_RETRY_COUNT times; returns the first success or the last result.
    private suspend fun retryApi(
        tag: String,
        block: suspend () -> API_RESULT
    ): API_RESULT {
        // With MAX_RETRY_COUNT = 3 the loop tries twice and the final call below is the third;
        // fail, fail, success returns SUCCESS, while three failures return the third result,
        // whatever it is. Retries follow each other with no delay.
        repeat(MAX_RETRY_COUNT - 1) { attempt ->
            val result = block()
            if (result == API_RESULT.SUCCESS) return result
            // Logs attempts 1 and 2 only; the last attempt is not logged here.
            Log.i(TAG, "$tag retry attempt ${attempt + 1}")
        }
        return block()
    }

    /**
     * Each attempt builds a new uploader that reads NEW_RECORD and UPLOAD_FAILED_RECORD rows; the
     * suspended coroutine resumes on whichever callback fires.
     */
    private suspend fun callHoldReceiptUploadAPI(): API_RESULT =
        suspendCoroutine { continuation ->

            val holdReceiptApiCaller =
                object : UploadHoldReceiptCustomerOrderAPICaller(
                    application,
                    dataBase,
                    intArrayOf(
                        DataSyncStatus.NEW_RECORD,
                        DataSyncStatus.UPLOAD_FAILED_RECORD
                    ),
                    0
                ) {

                    override fun success() {
                        Log.i(TAG, "HoldReceipt upload success")
                        // Gives the awaiting retryApi SUCCESS.
                        continuation.resume(API_RESULT.SUCCESS)
                    }

                    override fun fail(errorType: Int) {
                        Log.e(TAG, "HoldReceipt upload failed (code=$errorType)")
                        val errorResult =
                            if (errorType == 1)
                                API_RESULT.NETWORK_ERROR
                            else
                                API_RESULT.UNKNOWN_ERROR

                        continuation.resume(errorResult)
                    }

                    override fun noDataToUpload() {
                        Log.i(TAG, "HoldReceipt no data to upload")
                        // Nothing to send counts as SUCCESS, so an empty table never fails the
                        // sign-out backup.
                        continuation.resume(API_RESULT.SUCCESS)
                    }

                    override fun uploadingInProgress() {
                        // Passed through as DATA_STILL_UPLOADING, which retryApi treats as a
                        // failure and retries.
                        continuation.resume(API_RESULT.DATA_STILL_UPLOADING)
                    }
                }
        }

    /**
     * Location ID and app key are read from the ProfileData singleton on each attempt.
     */
    private suspend fun callShopStockChangesUploadAPI(): API_RESULT =
        suspendCoroutine { continuation ->

            val stockChanges =
                object : UploadShopStockChanges(
                    dataBase,
                    application,
                    ProfileData.getInstance().locationID,
                    ProfileData.getInstance().appKey,
                    intArrayOf(
                        DataSyncStatus.NEW_RECORD,
                        DataSyncStatus.UPLOAD_FAILED_RECORD
                    )
                ) {

                    override fun finishUpload(
                        status: Int,
                        errorType: Int
                    ) {
                        Log.i(TAG, "ShopStockChanges upload finished with status=$status")

                        val result = when {
                            status == Constant.API_STATUS_SUCCESS -> API_RESULT.SUCCESS
                            // A no-record status is treated like success, so an empty set of stock
                            // changes does not block the result.
                            status == Constant.API_STATUS_NOT_RECORD_FOUND -> API_RESULT.SUCCESS
                            // errorType is only checked when status matched neither success value.
                            errorType == 1 -> API_RESULT.NETWORK_ERROR
                            else -> API_RESULT.UNKNOWN_ERROR
                        }

                        continuation.resume(result)
                    }
                }
        }

    /**
     * Same status-to-result mapping as the customer and backup uploads below.
     */
    private suspend fun callInvoiceUploadAPI(): API_RESULT =
        suspendCoroutine { continuation ->

            val uploadInvoice =
                object : UploadInvoice(
                    dataBase,
                    intArrayOf(
                        DataSyncStatus.NEW_RECORD,
                        DataSyncStatus.UPLOAD_FAILED_RECORD
                    )
                ) {
                    override fun onFinish(
                        status: Boolean,
                        errorType: Int
                    ) {
                        Log.i(TAG, "Invoice upload finished success=$status")

                        val result = when {
                            // A true status wins regardless of errorType.
                            status -> API_RESULT.SUCCESS
                            errorType == 1 -> API_RESULT.NETWORK_ERROR
                            else -> API_RESULT.UNKNOWN_ERROR
                        }

                        continuation.resume(result)
                    }
                }
        }

    /**
     * This uploader is built with only the database and no sync-status filter.
     */
    private suspend fun callCustomerUploadAPI(): API_RESULT =
        suspendCoroutine { continuation ->

            val uploadCustomer =
                object : UploadCustomer(dataBase) {
                    override fun onFinish(
                        status: Boolean,
                        errorType: Int
                    ) {
                        Log.i(TAG, "Customer upload finished success=$status")

                        val result = when {
                            status -> API_RESULT.SUCCESS
                            errorType == 1 -> API_RESULT.NETWORK_ERROR
                            else -> API_RESULT.UNKNOWN_ERROR
                        }

                        continuation.resume(result)
                    }
                }
        }

    /**
     * The uploader gets a listener object, not a subclass; only its two callbacks resume the
     * coroutine.
     */
    private suspend fun callProductUploadAPI(): API_RESULT =
        suspendCoroutine { continuation ->

            UploadProduct(
                ProfileData.getInstance().appKey,
                dataBase,
                application,
                false,
                object : UploadProduct.Listener {

                    override fun onSuccess() {
                        Log.i(TAG, "Product upload success")
                        continuation.resume(API_RESULT.SUCCESS)
                    }

                    // Only the numeric errorCode drives the mapping; errorMessage is just logged.
                    override fun OnFailure(errorMessage: String?, errorCode: Int) {
                        Log.e(TAG, "Product upload failed: $errorMessage ($errorCode)")

                        val result = when {
                            errorCode == 1 ->
                                API_RESULT.NETWORK_ERROR

                            else ->
                                API_RESULT.UNKNOWN_ERROR
                        }

                        continuation.resume(result)
                    }
                }
            )
        }

    /**
     * The stored status is read again on every retry attempt, so a value changed between attempts
     * is picked up.
     */
    private suspend fun callBackupOtherManualUploadAPI(): API_RESULT =
        suspendCoroutine { continuation ->

            val uploadHoldReceiptAPIStatus =
                SharedPref.getUploadHoldReceiptAPIStatus(application)

            // This is the only uploader here started with an explicit startAPI call after
            // construction.
            object : BackupOtherManual(
                dataBase,
                uploadHoldReceiptAPIStatus
            ) {
                override fun onFinish(
                    status: Boolean,
                    errorType: Int
                ) {
                    Log.i(TAG, "BackupOtherManual finished success=$status")

                    val result = when {
                        status -> API_RESULT.SUCCESS
                        // With status false, errorType 1 gives NETWORK_ERROR and any other code
                        // UNKNOWN_ERROR.
                        errorType == 1 -> API_RESULT.NETWORK_ERROR
                        else -> API_RESULT.UNKNOWN_ERROR
                    }

                    continuation.resume(result)
                }
            }.startAPI()
        }

    companion object {
        private const val TAG = "SignOutDataBackupAPIManager"
        /**
         * The total number of attempts per upload, not the number of retries; 3 means one first
         * try plus two repeats.
         */
        private const val MAX_RETRY_COUNT = 3
    }
}
