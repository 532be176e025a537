/*
 * Retrofit declaration of the form-encoded request that emails or shares a customer voucher
 * receipt for an invoice.
 */
package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerVoucherReceiptEmailAPINew {

    /**
     * Same fields as the plain receipt email request but posted to a different path. The int flags
     * are sent as decimal text, and null strings are omitted.
     */
    @FormUrlEncoded
    @POST("modules/send_customer_voucher_receipt_email.php")
    Call<ResponseBody> customerVoucherReceiptEmail(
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
