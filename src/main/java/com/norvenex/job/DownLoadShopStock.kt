/*
 * Pulls stock changes for one location from the server, stores them in the local database and then
 * confirms the received rows back. downloadShopStock sends a CHANGES_DOWNLOAD request, and its
 * callback maps each returned record to a StockRecord and saves the batch through
 * dataBase.addStock. It then sends a CHANGES_CONFIRM request with the comma-joined table ids
 * through the same API manager. The caller learns the outcome only through
 * FinishStockDownloadListener, which must be set before the download starts because every
 * notification uses a safe call. Every shown path, including a network failure, ends in onSuccess;
 * none of them calls onFailed.
 */
package com.norvenex.job

import android.util.Log

import com.norvenex.api.controller.StockChangesDownloadApiManager
import com.norvenex.api.model.request.stockChangesDownloadRequest.StockChangesDownloadRequest
import com.norvenex.api.model.request.stockChangesDownloadRequest.StockChangesDownloadRequestFactory
import com.norvenex.api.model.response.downloadShopStockChanges.ShopStockChangesRecord
import com.norvenex.api.model.response.downloadShopStockChanges.ShopStockChangesResponseModel
import com.norvenex.models.StockRecord
import com.norvenex.util.DataBase
import com.valvovo.core.networking.utils.ResponseCallBack

import retrofit2.Response

/**
 * The constructor arguments are copied into private fields in init; keyId and locationId go into
 * the download request, and keyId alone goes into the confirmation.
 */
class DownLoadShopStock(dataBase: DataBase, locationId: String, keyId: String) {

    companion object {
        private const val TAG = "DownLoadShopStock"
    }

    private var locationId: String = ""
    private var keyId: String = ""
    private val dataBase: DataBase
    private val action: String = "CHANGES_DOWNLOAD"
    /**
     * Set only when a response has a success status, and kept across calls, so paths without a
     * usable status report whatever the previous download left here, or 0 if there was none.
     */
    private var stock_records_count: Int = 0
    /**
     * Comma-joined tableIds of the current batch, restarted from the first record on each
     * download; for example, ids 7 and 9 give "7,9".
     */
    private var upload_stock_id_list: String = ""

    /**
     * onSuccess carries the server's count of still-pending calls and the record count; the
     * pending count is 0 whenever no usable status arrived.
     */
    interface FinishStockDownloadListener {
        fun onSuccess(noOfApiCallPendingTime: Int, stock_records_count: Int)
        fun onFailed()
    }

    private var finishStockDownloadListener: FinishStockDownloadListener? = null

    init {
        this.dataBase = dataBase
        this.locationId = locationId
        this.keyId = keyId
    }


    /**
     * Runs asynchronously; results reach the caller only through the listener.
     */
    fun downloadShopStock() {
        StockChangesDownloadApiManager.getShopStockChanges(
            StockChangesDownloadRequestFactory.withLocation(action, keyId, locationId),
            object : ResponseCallBack<ShopStockChangesResponseModel> {
                override fun onSuccess(serviceResponse: Response<ShopStockChangesResponseModel>) {
                    // A successful response is assumed to carry a body, since body()!! throws on
                    // null. If either check fails, it is reported as success with 0 pending.
                    if (serviceResponse.isSuccessful && serviceResponse.body()!!
                            .isSuccess()
                    ) {
                        // A body that reports success but has a non-success result status also
                        // ends with 0 pending.
                        if (serviceResponse.body()!!.result!!
                                .isSuccessStatus
                        ) {

                            val stockRecordList: MutableList<StockRecord> = ArrayList()
                            stock_records_count = serviceResponse.body()!!.result!!.stockRecordsCount
                            val no_of_time_api_call_pending: Int =
                                serviceResponse.body()!!.result!!.noOfTimeAPICallPending

                            // When the server reports no records, nothing is written or confirmed,
                            // but the server's pending count is still passed on.
                            if (stock_records_count > 0) {
                                // Walks the actual size of the returned list, which is read
                                // separately from stockRecordsCount.
                                for (x in 0 until serviceResponse.body()!!.result!!.shopStockChangesRecordList.size) {

                                    val shopStockChangesRecord: ShopStockChangesRecord =
                                        serviceResponse.body()!!.result!!.shopStockChangesRecordList.get(
                                            x
                                        )
                                    val stockRecord = StockRecord()
                                    stockRecord.tableId = shopStockChangesRecord.tableId
                                    // The first record starts a new list and each later one
                                    // appends ",id", so ids from an earlier download are not
                                    // carried over.
                                    upload_stock_id_list = if (x == 0) {
                                        shopStockChangesRecord.tableId
                                    } else {
                                        upload_stock_id_list + "," + shopStockChangesRecord.tableId
                                    }
                                    stockRecord.stockId = shopStockChangesRecord.stockId
                                    stockRecord.locationId = shopStockChangesRecord.locationId
                                    stockRecord.itemCode = shopStockChangesRecord.itemCode
                                    // Purchased, in-hand, sold and return quantities are
                                    // multiplied by 1000 before storage (for example, 3 becomes
                                    // 3000), while holdQty and adjustQty are copied unchanged.
                                    stockRecord.purchasedQty =
                                        shopStockChangesRecord.purchasedQty * 1000
                                    stockRecord.inHandQty = shopStockChangesRecord.inHandQty * 1000
                                    stockRecord.holdQty = shopStockChangesRecord.holdQty
                                    stockRecord.soldQty = shopStockChangesRecord.soldQty * 1000
                                    stockRecord.returnQty = shopStockChangesRecord.returnQty * 1000
                                    stockRecord.adjustQty = shopStockChangesRecord.adjustQty
                                    stockRecord.averageCost = shopStockChangesRecord.averageCost
                                    stockRecord.stockFinish = shopStockChangesRecord.stockFinish
                                    stockRecordList.add(stockRecord)
                                }

                                // If the batch fails to save, the id list is cleared, and the
                                // confirmation below is still sent but carries no ids.
                                if (!dataBase.addStock(stockRecordList)) {
                                    upload_stock_id_list = ""
                                }
                                //upload the downloaded stock ids to confirm the download to the server
                                confirmStockChangesDownload(
                                    StockChangesDownloadRequestFactory.withStockRecords(
                                        "CHANGES_CONFIRM",
                                        keyId,
                                        upload_stock_id_list
                                    )
                                )

                                Log.d(TAG, "_stock_records_ids_ $upload_stock_id_list")


                                // The listener is told right after the confirmation is sent,
                                // without waiting for it; the confirmation's own result is only
                                // logged.
                                finishStockDownloadListener?.onSuccess(
                                    no_of_time_api_call_pending,
                                    stock_records_count
                                )
                            } else {
                                finishStockDownloadListener?.onSuccess(
                                    no_of_time_api_call_pending,
                                    stock_records_count
                                )
                            }
                        } else {
                            finishStockDownloadListener?.onSuccess(0, stock_records_count)
                            return
                        }
                    } else {
                        finishStockDownloadListener?.onSuccess(0, stock_records_count)
                    }
                }

                // A network failure is reported the same way as an unusable response: onSuccess
                // with 0 pending and the stored record count.
                override fun onFailure(message: String, code: Int) {
                    finishStockDownloadListener?.onSuccess(0, stock_records_count)
                    return
                }
            }, false
        )
    }


    /*
    confirm the stock ids of downloaded stocks to the server
    */
    private fun confirmStockChangesDownload(request: StockChangesDownloadRequest) {
        // Uses the same endpoint as the download; only the action and the id payload built by the
        // caller make this a confirmation.
        StockChangesDownloadApiManager.getShopStockChanges(
            request,
            object : ResponseCallBack<ShopStockChangesResponseModel> {
                override fun onSuccess(serviceResponse: Response<ShopStockChangesResponseModel>) {
                    Log.i(TAG, "Downloading stock changes is a success")
                }

                override fun onFailure(message: String, code: Int) {
                    Log.e(TAG, "Error: $message")
                }
            }, false
        )
    }

    /**
     * Passing null detaches the listener, and later results are then silently dropped.
     */
    fun setFinishStockDownloadListener(finishStockDownloadListener: FinishStockDownloadListener?) {
        this.finishStockDownloadListener = finishStockDownloadListener
    }

}
