package com.norvenex.api.client;

import com.norvenex.api.model.response.TOG.TOGResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Completes a scheduled stock transfer, on the stock transfer module.
 */
public interface TOGReceiveNowAPI {

    @FormUrlEncoded
    @POST("modules/shop_stock_transfer.php")
    Call<TOGResponse> togReceiveNow(
            @Field("action") String action,
            @Field("key") String key,
            @Field("transfer_id") String transferId,
            @Field("api_calling_from") String apiCallingFrom
    );
}
