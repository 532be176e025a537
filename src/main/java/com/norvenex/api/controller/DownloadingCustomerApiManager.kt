/*
 * Fetches downloaded customer and loyalty data using the same flow as the confirmation manager.
 * The request is flattened with toFieldMapWithEmpty, the method stops if isInitializedOrFail
 * returns false, the call is built on the shared apiInterface and handed to performApiCall with
 * the caller's callback. The two methods are independent, and retry is off unless the caller asks
 * for it.
 */
package com.norvenex.api.controller

import com.norvenex.api.model.request.downloadCustomer.DownloadCustomerRequest
import com.norvenex.api.model.request.downloadCustomer.DownloadLoyaltyDataRequest
import com.norvenex.api.model.response.downloadcustomer.DownloadLoyaltyDataResponseModel
import com.norvenex.api.model.response.downloadcustomer.DownloadingCustomerResponseModel
import com.valvovo.core.networking.APIRequestManager.apiInterface
import com.valvovo.core.networking.APIRequestManager.isInitializedOrFail
import com.valvovo.core.networking.APIRequestManager.performApiCall
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty

object DownloadingCustomerApiManager {

    fun getDownloadedCustomer(
        request: DownloadCustomerRequest,
        callBack: ResponseCallBack<DownloadingCustomerResponseModel>,
        enableRetry: Boolean = false
    ) {
        val return_val = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.getDownloadCustomer(return_val)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * Loyalty data comes from the getLoyaltyDataTypes endpoint and is parsed into
     * DownloadLoyaltyDataResponseModel.
     */
    fun downloadLoyaltyData(
        request: DownloadLoyaltyDataRequest,
        callBack: ResponseCallBack<DownloadLoyaltyDataResponseModel>,
        enableRetry: Boolean = false
    ) {
        val return_val = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.getLoyaltyDataTypes(return_val)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

}
