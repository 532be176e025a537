package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Uploads time card clocking logs, on the same module that hands out time card ids
 * (TimeCardTransactionIdsAPI). timeCardsLogs is URL-encoded JSON text.
 */
public interface TimeCardClockingLogsAPI {

    @FormUrlEncoded
    @POST("modules/shop_employee_manage_timecards.php")
    Call<ResponseBody> uploadTimeCardsClockingLogs(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("location_id") String locationId,
            @Field("app_version") String appVersion,
            @Field("MASTER_USER_NAME") String masterUserName,
            @Field("user_name") String userName,
            @Field("api_calling_from") String apiCallingFrom,
            @Field("time_cards_logs") String timeCardsLogs
    );
}
