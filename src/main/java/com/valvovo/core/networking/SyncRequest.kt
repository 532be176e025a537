/*
 * Runs a configured series of download jobs one API at a time, turning each job's callback into a
 * suspending status result. execute walks the configured map, and callApi repeats each job
 * callingCount times, falling back to retryApi when a call fails. Each successful job decrements
 * its config's callingCount and reports through apiCalled, which advances a shared call counter
 * and emits a Result event with a percentage of totalAPIs. The notify callback receives per-API
 * Result and Failed events and a final Completed event with a null API.
 */
package com.valvovo.core.networking

import android.app.Application
import android.util.Log

import com.google.gson.Gson
import com.norvenex.api.callback.DownloadListener
import com.norvenex.job.DownLoadShopStock
import com.norvenex.job.DownloadCustermer
import com.norvenex.job.DownloadOtherData
import com.norvenex.job.GetApiCallingTimes
import com.norvenex.job.ProductDownload
import com.norvenex.job.StockDownload
import com.norvenex.util.DataBase
import com.valvovo.core.usecases.SyncUseCase

import java.util.HashMap

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * State is mutated during a run, so a second execute on the same instance starts with callIndex
 * where the first left it and with callingCount values already lowered.
 */
class SyncRequest(val syncConfig: SyncConfig,
                  val database: DataBase,
                  val application: Application,
                  val notify: (SyncUseCase.API?, EVENT) -> Unit) {

    /**
     * These are the same config objects held by syncConfig, so the decrements of callingCount and
     * the isCalled flags made here are visible through syncConfig as well.
     */
    val list: Map<SyncUseCase.API, SyncUseCase.APIConfig> = syncConfig.list
    val sequential = syncConfig.sequential
    /**
     * Stays 0 until execute sums the callingCount of every config; it is the denominator of every
     * progress value.
     */
    var totalAPIs =  0
    /**
     * Counts successful calls across all APIs; only apiCalled increments it.
     */
    private var callIndex = 0

    companion object {
        const val TAG = "SyncRequest"
    }

    sealed class EVENT {
        data class Result(val result: String, val progress: Int ) : EVENT()
        data class Failed(val result: SyncUseCase.Status) : EVENT()
        data class Completed(val result: SyncUseCase.Status) : EVENT()
    }

    fun apiCalled(api: SyncUseCase.API, result: String) {
        // Callers lower callingCount before calling this, so isCalled is set by the report that
        // brings the count to zero. With a count of 2, only the second success sets it.
        if (list[api]?.callingCount == 0) list[api]?.isCalled = true

        callIndex++
        val progress = calculateProgress()

        Log.i(TAG, "calculateProgress progress: $progress")
        notify.invoke(api, EVENT.Result(result, progress))
    }

    private fun calculateProgress(): Int {
        // Truncates toward zero: with totalAPIs 7, three calls give 3 / 7 * 100 = 42.857, reported
        // as 42.
        return (callIndex.toDouble() / totalAPIs * 100).toInt()
    }

    suspend fun callApi(api: SyncUseCase.APIConfig, block: suspend () -> SyncUseCase.Status): SyncUseCase.Status {
        val callingCount = api.callingCount
        // A config with nothing left to fetch counts as done without running block.
        if (callingCount == 0) {
            return SyncUseCase.Status.SUCCESS
        }
        // callingCount is read once, before any call decrements it. With a count of 3, the loop
        // makes 2 calls and the final line makes the 3rd. If a call in the loop and all its
        // retries fail, that failed status is returned; otherwise the last call's status is.
        for (attempt in 0 until callingCount - 1) {
            val result = block()
            if (result != SyncUseCase.Status.SUCCESS) {
                // A failed call is followed by up to retryCount more calls, so one round of the
                // loop can run block retryCount + 1 times.
                val retryResult = retryApi(api, block)
                if (retryResult != SyncUseCase.Status.SUCCESS) return retryResult
            }
            Log.i(TAG, "${api.api} callApi : ${api.api} attempt ${attempt + 1}")
        }
        return block()
    }

    /**
     * Makes up to retryCount calls, returning on the first success and otherwise returning the
     * last call's status. With retryCount 3 there are at most 3 calls; with 0 or 1 the loop is
     * empty and block runs once.
     */
    suspend fun retryApi(api: SyncUseCase.APIConfig, block: suspend () -> SyncUseCase.Status): SyncUseCase.Status {
        val retryCount = api.retryCount
        for (attempt in 0 until retryCount - 1) {
            val result = block()
            if (result == SyncUseCase.Status.SUCCESS) {
                return result
            }
            Log.i(TAG, "${api.api} retry :  : ${api.api} attempt ${attempt + 1}")
        }
        return block()
    }

    suspend fun execute() {
        // A config that is not sequential runs no call here; it ends as Completed with an error
        // status, so the worker awaiting the outcome finishes as a failure.
        if (!sequential) return notify.invoke(null, EVENT.Completed(SyncUseCase.Status.UNKNOWN_ERROR))
        Log.i(TAG, "execute: $list")
        // Summed here, before any job runs, because each successful job lowers its callingCount
        // and a later sum would be smaller than the planned total.
        totalAPIs = getTotalAPICount(list.values.toList())
        for (api in list) {
            // This when is an expression with no else branch, so every API value needs its own
            // branch here.
            val result = when (api.key) {
                SyncUseCase.API.PRODUCT_DOWNLOAD -> callApi(api.value) { downloadProducts(api.value) }
                SyncUseCase.API.STOCK_DOWNLOAD -> callApi(api.value) { downloadStock(api.value) }
                SyncUseCase.API.SHOP_STOCK_CHANGES_DOWNLOAD -> callApi(api.value) {downloadShopStockChanges(api.value) }
                SyncUseCase.API.OTHER_DATA_DOWNLOAD -> callApi(api.value) { downloadOtherJob(api.value) }
                SyncUseCase.API.DOWNLOAD_CUSTOMER -> callApi(api.value) { downloadCustomer(api.value) }
                SyncUseCase.API.DOWNLOAD_API_BATCH_COUNT -> callApi(api.value) { downAPICallingCounts(api.value) }
            }

            if (result != SyncUseCase.Status.SUCCESS) {
                // Any non-success status from callApi, including the UNKNOWN_ERROR the jobs
                // return, is reported as NETWORK_ERROR, and the APIs after this one are not
                // called.
                notify.invoke(api.key, EVENT.Failed(SyncUseCase.Status.NETWORK_ERROR))
                break
            }
        }
        notify.invoke(null, EVENT.Completed(SyncUseCase.Status.SUCCESS))
    }

    private fun getTotalAPICount(list: List<SyncUseCase.APIConfig>): Int {
        // Counts of 2, 1 and 3 give 6.
        return list.sumOf { api -> api.callingCount }
    }

    suspend fun downAPICallingCounts(api: SyncUseCase.APIConfig): SyncUseCase.Status {
        // The callback must resume the continuation exactly once. A second resume throws
        // IllegalStateException, and no resume leaves execute suspended.
        return suspendCoroutine { continuation ->
            Log.i(TAG, "downAPICallingCounts(): ")

            val responses = HashMap<String, Int>()
            GetApiCallingTimes(
                api.appKey,
                api.apiID,
                api.filterType.toInt(),
                api.locationID
            ).downloadApiCallingTimes { response ->
                when (response) {
                    is GetApiCallingTimes.APIResponse.Failure -> {
                        continuation.resume(SyncUseCase.Status.UNKNOWN_ERROR)
                    }
                    is GetApiCallingTimes.APIResponse.Success -> {
                        // Only these four keys are copied into the JSON result, and countMap must
                        // contain each of them.
                        responses["1"] = response.countMap["1"]!!
                        responses["2"] = response.countMap["2"]!!
                        responses["5"] = response.countMap["5"]!!
                        responses["6"] = response.countMap["6"]!!

                        // The decrement comes before apiCalled so that its zero check sees the
                        // updated count.
                        api.callingCount = api.callingCount - 1
                        apiCalled(SyncUseCase.API.DOWNLOAD_API_BATCH_COUNT, Gson().toJson(responses))
                        continuation.resume(SyncUseCase.Status.SUCCESS)
                    }
                }
            }

        }
    }

    suspend fun downloadProducts(api: SyncUseCase.APIConfig): SyncUseCase.Status {
        return suspendCoroutine { continuation ->
            Log.i(TAG, "downloadProducts(): ")
            // The overridden downloadFinish is the only place that resumes. On success it
            // decrements and reports progress. On failure it resumes with UNKNOWN_ERROR and leaves
            // both the count and the progress unchanged.
            object : ProductDownload(api.appKey, database, application) {
                override fun downloadFinish(success: Boolean, noOfTimeApiCallPending: Int) {
                    if (success) {
                        api.callingCount = api.callingCount - 1
                        apiCalled(SyncUseCase.API.PRODUCT_DOWNLOAD, "success")
                        continuation.resume(SyncUseCase.Status.SUCCESS)
                    } else {
                        continuation.resume(SyncUseCase.Status.UNKNOWN_ERROR)
                    }
                }
            }
        }
    }

    suspend fun downloadStock(api: SyncUseCase.APIConfig): SyncUseCase.Status {
        return suspendCoroutine { continuation ->
            Log.i(TAG, "downloadStock(): ")

            // Both a false finish and onDownloadError resume with UNKNOWN_ERROR; onDownloadStarted
            // takes no action.
            StockDownload(api.appKey, database, object : DownloadListener {
                override fun onDownloadFinished(
                        success: Boolean,
                        noOfTimeApiCallPending: Int,
                        supplierCount: Int
                ) {
                    if (success) {
                        api.callingCount = api.callingCount - 1
                        apiCalled(SyncUseCase.API.STOCK_DOWNLOAD, "success")
                        continuation.resume(SyncUseCase.Status.SUCCESS)
                    } else {
                        continuation.resume(SyncUseCase.Status.UNKNOWN_ERROR)
                    }
                }

                override fun onDownloadStarted() {}

                override fun onDownloadError(message: String) {
                    continuation.resume(SyncUseCase.Status.UNKNOWN_ERROR)
                }
            }).execute()
        }
    }

    suspend fun downloadOtherJob(api: SyncUseCase.APIConfig): SyncUseCase.Status {
        return suspendCoroutine { continuation ->
            Log.i(TAG, "downloadOtherJob(): ")
            object : DownloadOtherData(api.appKey, database) {
                override fun downloadFinish(success: Boolean) {
                    if (success) {
                        api.callingCount = api.callingCount - 1
                        apiCalled(SyncUseCase.API.OTHER_DATA_DOWNLOAD, "success")
                        continuation.resume(SyncUseCase.Status.SUCCESS)
                    } else {
                        continuation.resume(SyncUseCase.Status.UNKNOWN_ERROR)
                    }
                }
            }.execute()
        }
    }

    suspend fun downloadShopStockChanges(api: SyncUseCase.APIConfig): SyncUseCase.Status {
        return suspendCoroutine { continuation ->
            Log.i(TAG, "downloadShopStockChanges(): ")
            val stock = DownLoadShopStock(database, api.locationID, api.appKey)

            // The listener is registered before downloadShopStock starts the work, so the outcome
            // has a receiver when it arrives.
            stock.setFinishStockDownloadListener(object : DownLoadShopStock.FinishStockDownloadListener {
                override fun onSuccess(noOfApiCallPendingTime: Int, stock_records_count: Int) {
                    api.callingCount = api.callingCount - 1
                    apiCalled(SyncUseCase.API.SHOP_STOCK_CHANGES_DOWNLOAD, "success")
                    continuation.resume(SyncUseCase.Status.SUCCESS)
                }

                override fun onFailed() {
                    continuation.resume(SyncUseCase.Status.UNKNOWN_ERROR)
                }
            })
            stock.downloadShopStock()

        }
    }

    suspend fun downloadCustomer(api: SyncUseCase.APIConfig): SyncUseCase.Status {
        return suspendCoroutine { continuation ->
            Log.i(TAG, "downloadCustomer(): ")
            // Unlike the product download, this job also receives the location ID; its success and
            // failure handling matches the other jobs.
            object : DownloadCustermer(api.appKey, database, api.locationID) {
                override fun downloadFinish(success: Boolean, noOfTimeApiCallPending: Int) {
                    if (success) {
                        api.callingCount = api.callingCount - 1
                        apiCalled(SyncUseCase.API.DOWNLOAD_CUSTOMER, "success")
                        continuation.resume(SyncUseCase.Status.SUCCESS)
                    } else {
                        continuation.resume(SyncUseCase.Status.UNKNOWN_ERROR)
                    }
                }
            }.execute()
        }
    }

}
