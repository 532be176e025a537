/*
 * Downloads customer data for one app key and device location, stores it in the local database,
 * then reports back to the server which rows were taken. execute starts a coroutine that runs
 * startApi on the IO dispatcher. Its success callback writes customers, points, discount plans and
 * location credits in that order, and builds one comma-joined id string per section in the
 * instance fields. setData reads those four strings into the confirm request, so it has to run
 * after the loops have filled them. Results reach the subclass through downloadFinish, and
 * onUpdateCustomer tells the shared customer download observer that the download ran.
 */
package com.norvenex.job

import android.util.Log
import com.norvenex.api.controller.DownloadConfirmApiManager
import com.norvenex.api.controller.DownloadingCustomerApiManager
import com.norvenex.api.model.request.downloadConfirm.DownloadCustomerConfirmRequest
import com.norvenex.api.model.request.downloadCustomer.DownloadCustomerRequest
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse
import com.norvenex.api.model.response.downloadcustomer.CustomerOutstandingModel
import com.norvenex.api.model.response.downloadcustomer.DownloadingCustomerResponseModel
import com.norvenex.observers.CustomerDownloadObserver
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.valvovo.core.networking.utils.ResponseCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.ArrayList

/**
 * Subclasses supply only downloadFinish; appKey and device_location_id go into the download
 * request, and device_location_id also filters which credit rows become outstandings.
 */
abstract class DownloadCustermer(
    private val appKey: String?,
    private val database: DataBase,
    private val device_location_id: String?
) {

    /**
     * These four id strings start empty. Each one is appended to by its own section in startApi
     * and set back to "" when that section's database write returns false. setData sends them
     * exactly as they stand at that moment.
     */
    private var upload_customer_list = ""
    private var upload_customer_point_list = ""
    private var upload_customer_discount_list = ""
    private var upload_customer_credit_list = ""

    /**
     * Returns at once. The work runs in a new coroutine scope on the main dispatcher, and startApi
     * then moves the request to IO.
     */
    fun execute() {
        CoroutineScope(Dispatchers.Main).launch {
            //execute background tasks
            startApi()
        }
    }

    private suspend fun startApi() {
        withContext(Dispatchers.IO) {
            // The request asks for a "download" for this app key and device location. The outcome
            // is reported only through the callback object below.
            DownloadingCustomerApiManager.getDownloadedCustomer(DownloadCustomerRequest("download", appKey, device_location_id),
                object : ResponseCallBack<DownloadingCustomerResponseModel> {
                    override fun onSuccess(serviceResponse: Response<DownloadingCustomerResponseModel>) {
                        // If the body is null, the response is unsuccessful, isSuccess is false or
                        // the result data is null, no branch below runs and neither downloadFinish
                        // nor onUpdateCustomer is called.
                        if (serviceResponse.body() != null) {
                            Log.d(TAG, "serviceResponse: ${serviceResponse.body()}")
                            if (serviceResponse.isSuccessful) {
                                // The null check on the body above is what this !! relies on.
                                val responseModel = serviceResponse.body()!!
                                if (responseModel.isSuccess()) {
                                    responseModel.getResultData()?.let { responseResult ->
                                        Log.d(TAG, "responseResult: $responseResult")

                                        val customerList = responseModel.getCustomerList().toMutableList()

                                        Log.d(TAG, "customerList: $customerList")

                                        // A null or non-positive status skips every database write
                                        // and the confirm call, and ends in downloadFinish(false,
                                        // 0) further down.
                                        if(responseResult.status != null && responseResult.status > 0) {

                                            // The image base URL is stored before any list is
                                            // processed. A null URL is stored as "".
                                            database.addBaseURL(
                                                Constant.CUSTOMER_IMAGE_BASE_URL_CODE,
                                                responseResult.customerImgDownloadUrl ?: ""
                                            )

                                            // Unlike the confirm check further down, this section
                                            // also needs a non-empty list. If customersCount is 5
                                            // and the list is empty, nothing is stored, but the
                                            // confirm is still sent with an empty customer string.
                                            if (responseResult.customersCount != null && responseResult.customersCount > 0 && customerList.isNotEmpty()) {

                                                // This walks the indexes of the list itself, not
                                                // customersCount, so every row handed to
                                                // addCustomerData has its id in the confirm list.
                                                // Example: ids "a", null, "c" join to "a,,c". A
                                                // leading null id adds nothing, so null, "b" gives
                                                // "b".
                                                for (i in customerList.indices) {
                                                    val customer = customerList[i]
                                                    upload_customer_list =
                                                        if (upload_customer_list.isEmpty()) customer.tableId
                                                            ?: "" else upload_customer_list + "," + (customer.tableId
                                                            ?: "")
                                                }

                                                // A failed insert clears the ids, so the confirm
                                                // request carries an empty customer list rather than
                                                // ids that were not stored.
                                                if (!database.addCustomerData(customerList)) {
                                                    upload_customer_list = ""
                                                }
                                            }

                                            if (responseResult.customerPointsCount != null && responseResult.customerPointsCount > 0 && responseResult.customerPoints != null) {
                                                val customerPoints = responseResult.customerPoints.toMutableList()

                                                // Uses the same join rule as the customer loop:
                                                // unique ids "p1" and "p2" give "p1,p2". A null
                                                // uniqueId adds an empty slot, except in first
                                                // place.
                                                for (customerPoint in customerPoints) {
                                                    upload_customer_point_list =
                                                        if (upload_customer_point_list.isEmpty()) customerPoint.uniqueId
                                                            ?: "" else upload_customer_point_list + "," + (customerPoint.uniqueId
                                                            ?: "")
                                                }

                                                // If the point update returns false, the point ids
                                                // are dropped from the confirm request.
                                                if (!database.updateCustomerPoint(customerPoints)) {
                                                    upload_customer_point_list = ""
                                                }

                                                Log.d(TAG, "upload_customer_point_list $upload_customer_point_list")
                                            }

                                            if (responseResult.customerDiscountPlansCount != null && responseResult.customerDiscountPlansCount > 0 && responseResult.customerDiscountPlans != null) {
                                                Log.d(
                                                    TAG,
                                                    "_customer_discount_plans_ count: ${responseResult.customerDiscountPlansCount}"
                                                )

                                                // Discount plans are stored as a whole list, and
                                                // their unique ids are collected in list order for
                                                // the confirm request.
                                                val customerDiscountPlans = responseResult.customerDiscountPlans.toMutableList()

                                                for (discountPlan in customerDiscountPlans) {
                                                    upload_customer_discount_list =
                                                        if (upload_customer_discount_list.isEmpty()) discountPlan.uniqueId
                                                            ?: "" else upload_customer_discount_list + "," + (discountPlan.uniqueId
                                                            ?: "")
                                                }

                                                // A false result from addCustomerDiscount empties
                                                // the discount id string sent by setData.
                                                if (!database.addCustomerDiscount(customerDiscountPlans)) {
                                                    upload_customer_discount_list = ""
                                                }
                                            }

                                            // Every credit row's uniqueId goes into the confirm
                                            // list, whatever its location. Only rows whose
                                            // locationId equals device_location_id become
                                            // outstandings. If device_location_id is null, only
                                            // rows with a null locationId match.
                                            if (responseResult.locationWiseCustomerTotalCreditsCount != null && responseResult.locationWiseCustomerTotalCreditsCount > 0 && responseResult.locationWiseCustomerTotalCredits != null) {

                                                val customerOutstandings: ArrayList<CustomerOutstandingModel> =
                                                    ArrayList<CustomerOutstandingModel>()
                                                val locationWiseCustomerTotalCredits = responseResult.locationWiseCustomerTotalCredits.toMutableList()

                                                for (locationCredit in locationWiseCustomerTotalCredits) {
                                                    if (locationCredit.locationId == device_location_id) {
                                                        val customerOutstanding =
                                                            CustomerOutstandingModel(
                                                                locationCredit.customerId ?: "",
                                                                locationCredit.totalOutstanding
                                                            )
                                                        customerOutstandings.add(customerOutstanding)
                                                    }
                                                    upload_customer_credit_list =
                                                        if (upload_customer_credit_list.isEmpty()) locationCredit.uniqueId
                                                            ?: "" else upload_customer_credit_list + "," + (locationCredit.uniqueId
                                                            ?: "")
                                                }

                                                // The list passed here can be empty when no row
                                                // matches this device's location. A false result
                                                // empties the credit id string, including the ids of
                                                // rows from other locations.
                                                if (!database.updateCustomerOutstanding(
                                                        customerOutstandings, 1
                                                    )
                                                ) {
                                                    upload_customer_credit_list = ""
                                                }

                                                // All credit rows are stored here, not only this
                                                // location's. The Boolean this call returns is not
                                                // checked, so it never affects the credit id string.
                                                database.addLocationCredit(locationWiseCustomerTotalCredits)
                                            }

                                            // Any positive count sends the confirm, even when the
                                            // matching list was null or its write failed. Example:
                                            // customersCount 0 and customerPointsCount 2 sends an
                                            // empty customer string together with the two point
                                            // ids.
                                            if ((responseResult.customerPointsCount != null && responseResult.customerPointsCount > 0) || (responseResult.customersCount != null && responseResult.customersCount > 0) || (responseResult.locationWiseCustomerTotalCreditsCount != null && responseResult.locationWiseCustomerTotalCreditsCount > 0) || (responseResult.customerDiscountPlansCount != null && responseResult.customerDiscountPlansCount > 0)) {
                                                DownloadConfirmApiManager.getDownloadCustomerConfirm(
                                                    setData(),
                                                    object : ResponseCallBack<DownloadConfirmResponse> {
                                                        override fun onSuccess(serviceResponse: Response<DownloadConfirmResponse>) {
                                                            if (serviceResponse.isSuccessful) {
                                                                if (serviceResponse.body() != null) {
                                                                    val confirmModel = serviceResponse.body()!!
                                                                    if (confirmModel.isSuccess()) {
                                                                        // A confirmed download reports success only when
                                                                        // noOfTimeApiCallPending is present. If it is null,
                                                                        // downloadFinish is not called on this path.
                                                                        if (responseResult.noOfTimeApiCallPending != null) {
                                                                            downloadFinish(
                                                                                true,
                                                                                responseResult.noOfTimeApiCallPending
                                                                            )
                                                                        }

                                                                        Log.d(
                                                                            TAG,
                                                                            "___DownloadCustomer___ confirm $serviceResponse"
                                                                        )
                                                                    } else {
                                                                        // A non-success flag in the confirm body counts as a
                                                                        // failed download, so the pending count is reported
                                                                        // as 0.
                                                                        downloadFinish(false, 0)
                                                                        Log.d(
                                                                            TAG,
                                                                            "___DownloadCustomer___ error $serviceResponse"
                                                                        )
                                                                    }
                                                                } else {
                                                                    // A successful HTTP status with a null confirm body
                                                                    // is treated the same as a rejected confirm.
                                                                    downloadFinish(false, 0)
                                                                    Log.d(
                                                                        TAG,
                                                                        "___DownloadCustomer___ error $serviceResponse"
                                                                    )
                                                                }
                                                            } else {
                                                                downloadFinish(false, 0)
                                                                Log.d(TAG, "___DownloadCustomer___ error $serviceResponse")
                                                            }
                                                        }

                                                        // The transport failure message is only logged. The
                                                        // code is not read.
                                                        override fun onFailure(message: String, code: Int) {
                                                            downloadFinish(false, 0)
                                                            Log.d(TAG, "___DownloadCustomer___ error $message")
                                                        }
                                                    },
                                                    false
                                                )
                                            } else {
                                                // With every count zero or null, nothing was stored
                                                // that needs confirming. The pending count is
                                                // reported directly when the server sent one.
                                                if (responseResult.noOfTimeApiCallPending != null) {
                                                    downloadFinish(true, responseResult.noOfTimeApiCallPending)
                                                }
                                            }

                                            // This runs after the confirm call has been issued or
                                            // skipped, not from inside its callback, so the
                                            // observer is notified whether or not the confirm
                                            // succeeds.
                                            onUpdateCustomer()
                                        } else {
                                            // Reached when status is null or at most 0.
                                            downloadFinish(false, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A failure of the download request itself ends with downloadFinish(false, 0).
                    // No database write or confirm is attempted.
                    override fun onFailure(message: String, code: Int) {
                        downloadFinish(false, 0)
                    }
                }, false)
        }
    }

    /**
     * The argument order must match the request's constructor: action "CONFIRM", app key, mode
     * "AUTO", then the customer, point, discount and credit id strings.
     */
    fun setData(): DownloadCustomerConfirmRequest {
        return DownloadCustomerConfirmRequest(
            "CONFIRM",
            appKey,
            "AUTO",
            upload_customer_list,
            upload_customer_point_list,
            upload_customer_discount_list,
            upload_customer_credit_list
        )
    }

    /**
     * Locks on this instance, so two calls from different threads on the same downloader notify
     * the shared observer one at a time.
     */
    fun onUpdateCustomer() {
        synchronized(this) {
            CustomerDownloadObserver.getCustomerDownloadObserver().updateCustomerDownload()
        }
    }

    /**
     * success is true only on the paths that pass noOfTimeApiCallPending from the server. Every
     * failure path passes false with 0.
     */
    abstract fun downloadFinish(success: Boolean, noOfTimeApiCallPending: Int)

    companion object {
        // Tag used by every Log.d call in this class.
        private val TAG = "DownloadCustomer"
    }
}
