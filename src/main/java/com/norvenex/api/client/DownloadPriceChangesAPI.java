/*
 * Retrofit declaration of the form-encoded request that downloads products whose prices changed,
 * identified only by an action and a key.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DownloadPriceChangesAPI {

    /**
     * A null key is omitted from the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("modules/download_price_changed_products.php")
    Call<ResponseBody> downloadPriceChanges (
            @Field("action") String action,
            @Field("key") String key

    );

}
