/*
 * Asks shop_stock_generate_transaction_id.php for a stock transaction ID for a key, location and
 * transaction_type. The request goes either as form fields or as a StockIDGenerateRequest through
 * the body converter. Both overloads return the raw ResponseBody for the caller to parse.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.StockIDGenerateRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StockIDGenerateAPI {

    @FormUrlEncoded
    @POST("modules/shop_stock_generate_transaction_id.php")
    Call<ResponseBody> generateStockID(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("location_id") String locationId,
            @Field("transaction_type") String transactionType
    );

    @POST("modules/shop_stock_generate_transaction_id.php")
    Call<ResponseBody> generateStockID(@Body StockIDGenerateRequest request);
}
