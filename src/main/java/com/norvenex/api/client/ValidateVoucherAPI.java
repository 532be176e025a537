package com.norvenex.api.client;

import com.norvenex.api.model.request.ValidateVoucherRequest;
import com.norvenex.api.model.response.UploadShopStockChangesResponse.UploadStockChangesResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit2 API interface for voucher validation operations.
 */
public interface ValidateVoucherAPI {

    /**
     * Validate voucher by code.
     */
    @FormUrlEncoded
    @POST("modules/validate_shop_vouchers.php")
    Call<ResponseBody> validateVoucher(
        @Field("action") String action,
        @Field("key_id") String keyId,
        @Field("location_id") String locationId,
        @Field("api_transaction_id") String apiTransactionId,
        @Field("voucher_code") String voucherCode,
        @Field("login_user") String loginUser,
        @Field("api_calling_from") String apiCallingFrom,
        @Field("validate_type") String validateType
    );

    /** Validate voucher with a request body. */
    @POST("modules/validate_shop_vouchers.php")
    Call<UploadStockChangesResponse> validateVoucher(@Body ValidateVoucherRequest request);

    /**
     * Change voucher status.
     */
    @FormUrlEncoded
    @POST("modules/validate_shop_vouchers.php")
    Call<ResponseBody> changeVoucherStatus(
        @Field("action") String action,
        @Field("key_id") String keyId,
        @Field("location_id") String locationId,
        @Field("api_transaction_id") String apiTransactionId,
        @Field("voucher_codes") String voucherCodes,
        @Field("login_user") String loginUser,
        @Field("api_calling_from") String apiCallingFrom,
        @Field("validate_type") String validateType
    );
}
