package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Activates a distributor code for this app key.
 */
public interface DistributorCodeActivationAPI {

    @FormUrlEncoded
    @POST("modules/distributor_code_activation.php")
    Call<ResponseBody> activateDistributorCode(
            @Field("action") String action,
            @Field("app_key") String appKey,
            @Field("distributor_code") String distributorCode
    );
}
