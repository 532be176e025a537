/*
 * Requests a batch of time-card transaction IDs from shop_employee_manage_timecards.php for a key,
 * location and user.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TimeCardTransactionIdsAPI {

    /**
     * required_no_of_ids is an int sent as decimal text, e.g. 5 goes as "5". MASTER_USER_NAME is
     * sent upper-case exactly as written, next to the lower-case user_name.
     */
    @FormUrlEncoded
    @POST("modules/shop_employee_manage_timecards.php")
    Call<ResponseBody> generatingTimeCardsTransactionIds(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("location_id") String locationId,
            @Field("app_version") String appVersion,
            @Field("MASTER_USER_NAME") String masterUserName,
            @Field("user_name") String userName,
            @Field("api_calling_from") String apiCallingFrom,
            @Field("required_no_of_ids") int requiredNoOfIds
    );
}
