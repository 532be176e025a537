/*
 * Retrofit declaration of the request that emails a credit settlement receipt, posted either as
 * many form fields or as one converted request object to the same path. Amounts are doubles, while
 * dates, the payment history and the credit note items each travel as a single string prepared by
 * the caller.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerReceiptEmailCreditSettlementAPI {

    /**
     * Retrofit turns each double into text with toString. For example, 12.5 becomes "12.5", but
     * 10000000.0 becomes "1.0E7", so large amounts reach the server in exponent form. Null strings
     * are omitted. Here is_share_file_generate_only is a String, unlike the int flag with the same
     * name in the receipt email interfaces.
     */
    @FormUrlEncoded
    @POST("modules/customer_receipt_other_email.php")
    Call<ResponseBody> sendCustomerReceiptEmailCreditSettlement(

            @Field("action") String action,
            @Field("app_key") String app_key,
            @Field("receipt_type") String receipt_type,
            @Field("business_name") String business_name,
            @Field("business_address") String business_address,
            @Field("business_tel_number") String business_tel_number,
            @Field("customer_name") String customer_name,
            @Field("receipt_id") String receipt_id,
            @Field("cashier_name") String cashier_name,
            @Field("credit_receipt") double credit_receipt,
            @Field("payment_received") double payment_received,
            @Field("previous_outstanding") double previous_outstanding,
            @Field("last_update_date") String last_update_date,
            @Field("payment_type") String payment_type,
            @Field("settlement_amount") double settlement_amount,
            @Field("settlement_date") String settlement_date,
            @Field("new_outstanding") double new_outstanding,
            @Field("customer_total_outstanding") double customer_total_outstanding,
            @Field("settlement_ref_id") String settlement_ref_id,
            @Field("currency_code") String currency_code,
            @Field("is_share_file_generate_only") String is_share_file_generate_only,

            @Field("receipt_outstanding") double receipt_outstanding,
            @Field("payment_history") String payment_history,
            @Field("action_by") String action_by,
            @Field("action_date_time") String action_date_time,
            @Field("customer_email") String customerEmail,
            @Field("customer_signature_img_name") String customer_signature_img_name,
            @Field("transaction_amount") double transaction_amount,
            @Field("transaction_number") String transaction_number,
            @Field("receipt_number") String receipt_number,

            @Field("transaction_date_time") String transaction_date_time,
            @Field("credit_note_items") String credit_note_items,
            @Field("credit_rollback") double credit_rollback
    );

    /**
     * Body version: the whole request object is serialized by the Retrofit instance's converter,
     * so its field names decide what the server receives.
     */
    @POST("modules/customer_receipt_other_email.php")
    Call<ResponseBody> sendCustomerReceiptEmailCreditSettlement(
            @Body CustomerReceiptEmailCreditSettlementRequest request
    );
}
