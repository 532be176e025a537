/*
 * Retrofit declaration of the form-encoded request that emails or shares a customer receipt for an
 * invoice.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerReceiptEmailAPINew {

    /**
     * The two int flags are sent as their decimal text, for example 1 becomes "1". Null string
     * arguments are left out of the form.
     */
    @FormUrlEncoded
    @POST("modules/customer_receipt_email_format_new.php")
    Call<ResponseBody> customerReceiptEmail(

            @Field("action") String action,
            @Field("key_id") String key,
            @Field("app_key") String appKey,
            @Field("invoice_number") String invoice_number,
            @Field("customer_email") String customer_email,
            @Field("bill_data_type") String bill_data_type,
            @Field("is_share_file_generate_only") int isShareFileGenerateOnly,
            @Field("is_share_receipt_link_only") int isShareReceiptLinkOnly
    );
}
