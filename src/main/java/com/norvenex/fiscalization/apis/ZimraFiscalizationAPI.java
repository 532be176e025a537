/*
 * Retrofit declarations for the fiscal-day operations, all form-encoded POSTs to the same server
 * script. The action field tells the server which operation is meant. Every method also sends
 * key_id, location_id and system_code, while the remaining fields differ by operation.
 * ZimraFiscalizationController picks one method from the request's action and enqueues the Call it
 * returns.
 */
package com.norvenex.fiscalization.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZimraFiscalizationAPI {

    /**
     * Opening a day also carries the open date and the cashier.
     */
    @FormUrlEncoded
    @POST("modules/zimra_api_requests.php")
    Call<ResponseBody> openFiscalDay(
            @Field("action") String action,
            @Field("key_id") String app_key,
            @Field("location_id") String locationId,
            @Field("open_date") String openDate,
            @Field("invoice_cashier") String invoiceCashier,
            @Field("system_code") String systemCode
    );

    /**
     * Submitting a receipt also names the invoice and its data type.
     */
    @FormUrlEncoded
    @POST("modules/zimra_api_requests.php")
    Call<ResponseBody> submitFiscalReceipt(
            @Field("action") String action,
            @Field("key_id") String app_key,
            @Field("location_id") String locationId,
            @Field("invoice_number") String invoiceNumber,
            @Field("data_type") String dataType,
            @Field("system_code") String systemCode
    );

    /**
     * Closing a day also carries the shift and the close date.
     */
    @FormUrlEncoded
    @POST("modules/zimra_api_requests.php")
    Call<ResponseBody> closeFiscalDay(
            @Field("action") String action,
            @Field("key_id") String app_key,
            @Field("location_id") String locationId,
            @Field("shift_id") String shiftId,
            @Field("close_date") String closeDate,
            @Field("system_code") String systemCode
    );

    /**
     * Sends only the common fields; the server tells this apart from getFiscalCloseDayInfo by the
     * action value alone.
     */
    @FormUrlEncoded
    @POST("modules/zimra_api_requests.php")
    Call<ResponseBody> getFiscalDayStatus(
            @Field("action") String action,
            @Field("key_id") String app_key,
            @Field("location_id") String locationId,
            @Field("system_code") String systemCode
    );

    /**
     * Same fields as getFiscalDayStatus; the controller passes GetCloseDayInfo as the action here
     * instead of GetStatus.
     */
    @FormUrlEncoded
    @POST("modules/zimra_api_requests.php")
    Call<ResponseBody> getFiscalCloseDayInfo(
            @Field("action") String action,
            @Field("key_id") String app_key,
            @Field("location_id") String locationId,
            @Field("system_code") String systemCode
    );
}
