/*
 * Retrofit declaration of the download of held receipts and customer orders, either as form fields
 * or as one converted request object posted to the same path.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.HoldReceiptCustomerOrder.DownloadHoldReceiptCustomerOrderRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DownloadHoldReceiptCustomerOrderAPI {

    /**
     * The five int flags are sent as decimal text, for example 0 becomes "0". The filter key and
     * bill number strings are omitted when null, so an unused filter can be passed as null.
     */
    @FormUrlEncoded
    @POST("modules/shop_hold_invoices_download.php")
    Call<ResponseBody> downloadHoldReceiptCustomerOrder(
            @Field("action") String action,
            @Field("key_id") String key,
            @Field("location_id") String locationId,
            @Field("app_version") String appVersion,
            @Field("hold_receipt_status") String hold_receipt_status,
            @Field("is_data_sync_enable") int is_data_sync_enable,
            @Field("other_terminals_old_data_flag") int other_terminals_old_data_flag,
            @Field("is_open_bills_related_data_only") int is_open_bills_related_data_only,
            @Field("is_dual_pricing_enable") int is_dual_pricing_enable,
            @Field("is_data_filter") int is_data_filter,
            @Field("filter_open_bill_original_key") String filter_open_bill_original_key,
            @Field("filter_open_bill_number") String filter_open_bill_number
    );

    /**
     * Body version: the request object is serialized by the Retrofit instance's converter, so its
     * field names must match the keys the server reads.
     */
    @POST("modules/shop_hold_invoices_download.php")
    Call<ResponseBody> downloadHoldReceiptCustomerOrder(
            @Body DownloadHoldReceiptCustomerOrderRequest downloadHoldCustomerOrdersRequest
    );
}
