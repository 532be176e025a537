/*
 * Sends one server confirmation for each kind of downloaded data, and every method follows the
 * same four steps. The typed request is flattened into a form field map with toFieldMapWithEmpty,
 * and the shared APIRequestManager is checked with isInitializedOrFail. A matching apiInterface
 * endpoint then builds the call, and performApiCall runs it and delivers the result to the given
 * ResponseCallBack. The object holds no state of its own; whatever is shared lives in
 * APIRequestManager. Most methods expect a DownloadConfirmResponse and leave retry off by default,
 * while the external-channel orders and database-clear confirmations return a raw ResponseBody.
 */
package com.norvenex.api.controller

import android.util.Log
import com.norvenex.api.model.request.downloadConfirm.DownloadCustomerConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadDBDataClearConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadECWOrdersConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadGRNConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadHoldReceiptConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadInvoiceConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadLoyaltyDataConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadOtherDataConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadPriceChangeConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadProductConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadSoftwareSetupConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadStockAdjustmentConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadStockConfirmRequest
import com.norvenex.api.model.request.downloadConfirm.DownloadStockTransferConfirmRequest
import com.norvenex.api.model.request.downloadUsers.DownloadUsersConfirmRequest
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse
import com.valvovo.core.networking.APIRequestManager.apiInterface
import com.valvovo.core.networking.APIRequestManager.isInitializedOrFail
import com.valvovo.core.networking.APIRequestManager.performApiCall
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty
import okhttp3.ResponseBody

/**
 * No method depends on another having run first, so confirmations can be sent in any order.
 */
object DownloadConfirmApiManager {

    /**
     * The callback goes to isInitializedOrFail; on a false result this method does nothing more,
     * so no call is built or run.
     */
    fun getDownloadHoldReceiptConfirm(
        request: DownloadHoldReceiptConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        // The field map is built before the initialization check, so the conversion happens even
        // when the call is then abandoned.
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadHoldReceiptCustomerOrderConfirm(formParams)
        // Only enableRetry is passed by name; performApiCall's other optional parameters keep
        // their defaults.
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * Same flow as the hold-receipt method; only the request type and the apiInterface method
     * differ.
     */
    fun getDownloadCustomerConfirm(
        request: DownloadCustomerConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadCustomerConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * Retry stays off unless the caller passes enableRetry = true.
     */
    fun getDownloadStockAdjustmentConfirm(
        request: DownloadStockAdjustmentConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadStockAdjustmentConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * Confirms the other-data download with the same map, check, call and run sequence.
     */
    fun getDownloadOtherDataConfirm(
        request: DownloadOtherDataConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadOtherDataConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * The transfer, GRN, loyalty, price-change, product and stock confirmations differ only in
     * request type and endpoint, so a change to the shared flow must be repeated in each.
     */
    fun getDownloadStockTransferConfirm(
        request: DownloadStockTransferConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadStockTransferConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    fun getDownloadGRNConfirm(
        request: DownloadGRNConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadGRNConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    fun getDownloadLoyaltyDataConfirm(
        request: DownloadLoyaltyDataConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadLoyaltyDataConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    fun getDownloadPriceChangeConfirm(
        request: DownloadPriceChangeConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadPriceChangeConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    fun getDownloadProductConfirm(
        request: DownloadProductConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadProductConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    fun getDownloadStockConfirm(
        request: DownloadStockConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadStockConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * Software setup confirmation: the same flow with one extra debug log.
     */
    fun getDownloadSoftwareSetupConfirm(
        request: DownloadSoftwareSetupConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        // Writes the whole field map to logcat under an empty tag before the initialization check,
        // so the entry appears even when no request is sent.
        Log.d("","getDownloadSoftwareSetupConfirm_ $formParams")
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadSoftwareSetupConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * The invoice confirmation is parsed into the same DownloadConfirmResponse as the others.
     */
    fun getDownloadInvoiceConfirm(
        request: DownloadInvoiceConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadInvoiceConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

    /**
     * Unlike its neighbours, retry is on by default and the result is a raw ResponseBody, so the
     * caller must read and parse the body itself.
     */
    fun getDownloadExternalChannelWiseOrdersConfirm(
        request: DownloadECWOrdersConfirmRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = true
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.confirmExternalChannelWiseOrdersDataDownload(formParams)
        // Passes 3 as performApiCall's third positional argument, which every other method in this
        // object leaves at its default.
        performApiCall(call, callBack, 3, enableRetry = enableRetry)
    }

    /**
     * The request type comes from the downloadUsers package rather than downloadConfirm, but the
     * response type is the same as for the other confirmations.
     */
    fun getDownloadUsersConfirm(
        request: DownloadUsersConfirmRequest,
        callBack: ResponseCallBack<DownloadConfirmResponse>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        // Like the software setup method, this logs the field map under an empty tag before any
        // initialization check.
        Log.d("","getDownloadUsersConfirm_ $formParams")
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadUsersConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }


    /**
     * Unlike the other methods, it has no get prefix; it returns a raw ResponseBody and keeps
     * retry off by default.
     */
    fun downloadDBDataClearConfirm(
        request: DownloadDBDataClearConfirmRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = false
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.downloadDBDataClearConfirm(formParams)
        performApiCall(call, callBack, enableRetry = enableRetry)
    }

}
