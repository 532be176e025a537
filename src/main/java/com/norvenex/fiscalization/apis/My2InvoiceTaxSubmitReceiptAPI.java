/*
 * Retrofit declaration of one form-encoded POST that uploads an invoice. Each parameter is sent
 * under the field name in its @Field, and the app key goes out as key_id.
 */
package com.norvenex.fiscalization.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface My2InvoiceTaxSubmitReceiptAPI {

    @FormUrlEncoded
    @POST("modules/invoice_data_upload_to_myinvoice2u.php")
    Call<ResponseBody> submitReceipt(
            @Field("action") String action,
            @Field("key_id") String app_key,
            @Field("location_id") String locationId,
            @Field("invoice_number") String invoiceNumber,
            @Field("data_type") String dataType
    );
}
