/*
 * Downloads supplier records from the stock API, saves each one to the local database, then sends
 * a confirm request listing the ids of the saved suppliers, reporting progress through the
 * optional listener. execute starts a coroutine on Main, and startApi switches to IO, announces
 * the start on Main and issues the download request. The download callback saves suppliers and
 * builds the confirm request through setData from the ids gathered in upload_sup_id_list. The
 * confirm callback then reports the pending call count and supplier count. An empty result counts
 * as a finished success with zeros, while a status other than 1 or a transport failure reports a
 * failed finish followed by an error.
 */
package com.norvenex.job

import android.util.Log
import com.norvenex.api.callback.DownloadListener
import com.norvenex.api.controller.DownloadConfirmApiManager
import com.norvenex.api.controller.stockDownload.StockDownloadApiManager
import com.norvenex.api.model.request.downloadConfirm.DownloadStockConfirmRequest
import com.norvenex.api.model.request.stockDownload.StockDownloadRequest
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse
import com.norvenex.api.model.response.stockDownload.StockDownloadResponse
import com.norvenex.util.DataBase
import com.valvovo.core.networking.utils.ResponseCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * appKey goes into both the download and the confirm request, and every listener call is guarded
 * because listener may be null.
 */
class StockDownload(private val appKey: String?, val database: DataBase, val listener: DownloadListener?) {
    // Supplier table ids sent back in the confirm request
    var upload_sup_id_list: String = ""

    companion object {
        private const val TAG = "StockDownload"
    }

    fun execute() {
        // execute returns at once; the work runs in a new scope that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            startApi()
        }
    }

    private suspend fun startApi() {
        withContext(Dispatchers.IO) {
            // The start notice is posted on Main before the request is made.
            withContext(Dispatchers.Main) { listener?.onDownloadStarted() }
            StockDownloadApiManager.getDownloadedStock(StockDownloadRequest("download", appKey), object :
                ResponseCallBack<StockDownloadResponse> {
                override fun onSuccess(serviceResponse: Response<StockDownloadResponse>) {
                    // An unsuccessful or empty response is reported as a failed download.
                    if (!serviceResponse.isSuccessful || serviceResponse.body() == null || !serviceResponse.body()!!.isSuccess) {
                        // The error text prefers the body's own error and falls back to the HTTP
                        // status message.
                        listener?.onDownloadError(serviceResponse.body()?.error ?: serviceResponse.message())
                        return
                    }
                    val result = serviceResponse.body()!!.result
                    // Missing fields or an empty supplier list are reported as
                    // onDownloadFinished(true, 0, 0) and no confirm request is sent.
                    if (result == null || result.status == null || result.supplierCount == null || result.suppliers == null || result.suppliers!!.isEmpty()) {
                        if (listener != null) {
                            listener!!.onDownloadFinished(true, 0, 0)
                        }
                        return
                    }
                    Log.d(TAG, "stock result: ${serviceResponse.body()!!.result}")
                    // Only status 1 saves suppliers; any other status goes to the failure branch
                    // at the end.
                    if (result.status == 1) {
                        Log.d(TAG, "stock status: ${serviceResponse.body()!!.status}")
                        // A supplierCount of zero or less skips saving and confirming and reports
                        // the count as it came.
                        if (result.supplierCount!! > 0) {
                            // Loops supplierCount times, bounded by the size of the suppliers list.
                            for (i in 0 until minOf(result.supplierCount!!, result.suppliers!!.size)) {
                                val supplier = result.suppliers!![i]
                                if (database.addSupplierData(
                                        supplier.supplierCode.orEmpty(),
                                        supplier.supplierName.orEmpty(),
                                        supplier.supplierMobileNo.orEmpty(),
                                        supplier.supplierEmail.orEmpty(),
                                        supplier.supplierAddress.orEmpty(),
                                        supplier.supplierNote.orEmpty(),
                                        supplier.supplierType.orEmpty()
                                    )
                                ) {
                                    // Each saved supplier's id is appended, so ids A, B give
                                    // "A,B"; one that failed to save is left to be served again.
                                    upload_sup_id_list += (if (upload_sup_id_list.isEmpty()) "" else ",") + supplier.tableId.orEmpty()
                                }
                            }
                            // setData must run after the loop so the request carries every id
                            // appended above; the list is never cleared here, so a second execute
                            // on the same instance keeps the earlier ids.
                            val request = setData()
                            DownloadConfirmApiManager.getDownloadStockConfirm(request = request, callBack = object : ResponseCallBack<DownloadConfirmResponse> {
                                override fun onSuccess(serviceResponse: Response<DownloadConfirmResponse>) {
                                    if (serviceResponse.isSuccessful && serviceResponse.body() != null && serviceResponse.body()!!.isSuccess()) {
                                        // A finish is reported only when noOfTimeApiCallPending is
                                        // present; otherwise the confirm is only logged and the
                                        // listener hears nothing more.
                                        if (listener != null && result.noOfTimeApiCallPending != null) {
                                            // The count passed is supplierCount, not the number
                                            // saved: with supplierCount 5 and 3 rows saved, 5 is
                                            // still reported.
                                            listener?.onDownloadFinished(true, result.noOfTimeApiCallPending!!, result.supplierCount!!)
                                        }
                                        Log.d(TAG, "___DownloadStock___ confirm $serviceResponse")
                                        return
                                    }
                                    Log.d(TAG, "___DownloadStock___ error $serviceResponse")
                                    // A rejected confirm reports only the error, without the
                                    // onDownloadFinished(false, 0, 0) that a confirm transport
                                    // failure sends.
                                    listener?.onDownloadError(serviceResponse.message())
                                }

                                override fun onFailure(message: String, code: Int) {
                                    Log.d(TAG, "___DownloadStock___ error $message")
                                    if (listener != null) {
                                        // The failed finish is sent before the error message.
                                        listener!!.onDownloadFinished(false, 0, 0)
                                        listener!!.onDownloadError(message)
                                    }
                                }
                            }, false)
                        } else {
                            if (listener != null) {
                                listener!!.onDownloadFinished(true, 0, result.supplierCount!!)
                            }
                        }
                    } else {
                        listener?.onDownloadFinished(false, 0, 0)
                        // An empty string is sent when the body carries no error text.
                        listener?.onDownloadError(serviceResponse.body()!!.error ?: "")
                    }
                }

                override fun onFailure(message: String, code: Int) {
                    // Listener calls for a failed download are posted back onto Main, finish first
                    // and error second.
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.onDownloadFinished(false, 0, 0)
                        listener?.onDownloadError(message)
                    }
                }
            }, false)
        }
    }

    /**
     * Builds the confirm request from fixed "CONFIRM" and "AUTO" values, appKey, and the
     * comma-joined ids, which is an empty string when no supplier was saved.
     */
    fun setData(): DownloadStockConfirmRequest {
        return DownloadStockConfirmRequest(
            "CONFIRM",
            appKey,
            "AUTO",
            upload_sup_id_list
        )
    }
}
