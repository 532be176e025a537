/*
 * Downloads product data from download_products.php for an app type, location and key. The request
 * goes either as form fields or as a ProductDownloadRequest through the body converter.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.ProductDownloadRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductDownloadAPI {

    /**
     * is_all_currency_type_download is an int, so it is always sent as decimal text, e.g. 1
     * becomes "1", whereas a null String is dropped from the form.
     */
    @FormUrlEncoded
    @POST("modules/download_products.php")
    Call<ResponseBody> downloadProducts(
            @Field("action") String action,
            @Field("app_type") String appType,
            @Field("location_id") String locationId,
            @Field("key") String key,
            @Field("is_all_currency_type_download") int isAllCurrencyTypeDownload
    );

    @POST("modules/download_products.php")
    Call<ResponseBody> downloadProducts(@Body ProductDownloadRequest request);
}
