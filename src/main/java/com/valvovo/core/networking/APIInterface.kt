package com.valvovo.core.networking

import com.norvenex.api.model.request.SignOutRequest
import com.norvenex.api.model.response.SalesInfoResponse.SalesInfoResponseModel
import com.norvenex.api.model.response.ShopStockGrnResponseModel
import com.norvenex.api.model.response.SignOutResponse
import com.norvenex.api.model.response.StockAdjustmentDownloadResponseModel
import com.norvenex.api.model.response.StockAdjustmentResponseModel
import com.norvenex.api.model.response.StockGrnDownloadResponseModel
import com.norvenex.api.model.response.StockTransferDownloadResponseModel
import com.norvenex.api.model.response.StockTransferProductValidationResponse
import com.norvenex.api.model.response.StockTransferResponseModel
import com.norvenex.api.model.response.UploadShopStockChangesResponse.UploadStockChangesResponse
import com.norvenex.api.model.response.backupManage.BackupOtherManualResponse
import com.norvenex.api.model.response.backupManage.BackupStockManualResponse
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse
import com.norvenex.api.model.response.downloadOtherData.DownloadDBDataClearResponse
import com.norvenex.api.model.response.downloadOtherData.DownloadQueriesResponse
import com.norvenex.api.model.response.downloadOtherData.OtherDataResponseModel
import com.norvenex.api.model.response.downloadOtherData.QueryStatusResponse
import com.norvenex.api.model.response.downloadShopStockChanges.ShopStockChangesResponseModel
import com.norvenex.api.model.response.downloadUsersList.DownloadUsersResponseModel
import com.norvenex.api.model.response.downloadcustomer.DownloadLoyaltyDataResponseModel
import com.norvenex.api.model.response.downloadcustomer.DownloadingCustomerResponseModel
import com.norvenex.api.model.response.invoiceManage.CancelCreditSettlementResponse
import com.norvenex.api.model.response.invoiceManage.CreateCNCRResponse
import com.norvenex.api.model.response.invoiceManage.CreateCreditSettlementResponse
import com.norvenex.api.model.response.invoiceManage.CreditReceiptResponse
import com.norvenex.api.model.response.invoiceManage.CreditSettlementHistoryResponseModel
import com.norvenex.api.model.response.invoiceManage.DeleteCNCRResponse
import com.norvenex.api.model.response.invoiceManage.DeleteInvoiceResponse
import com.norvenex.api.model.response.invoiceManage.DownloadCustomerResponseModel
import com.norvenex.api.model.response.invoiceManage.UploadCreditInvoiceResponse
import com.norvenex.api.model.response.stockDownload.StockDownloadResponse
import com.norvenex.paymentGateway.domain.model.IDGenerationResponseModel
import com.norvenex.paymentGateway.domain.model.PaymentGatewayResponseModel
import com.valvovo.core.networking.authtoken.RefreshTokenRequest
import com.valvovo.core.networking.authtoken.RefreshTokenResponse
import com.valvovo.feature.apiFeaturesControll.data.model.remote.response.APIFeatureResponse
import com.valvovo.feature.credit_topup.data.model.remote.request.CreditTopUpRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.DeleteHoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.HoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.RedeemCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.SendOtpRequest
import com.valvovo.feature.credit_topup.data.model.remote.response.CreditTopUpResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.DeleteHoldCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.HoldCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.RedeemCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.SendOtpResponse
import com.valvovo.feature.onboarding.data.model.remote.request.AddPosRequest
import com.valvovo.feature.onboarding.data.model.remote.request.AppInstallRequest
import com.valvovo.feature.onboarding.data.model.remote.request.DeviceStatusRequest
import com.valvovo.feature.onboarding.data.model.remote.request.ForgotPasswordRequest
import com.valvovo.feature.onboarding.data.model.remote.request.GetTokenRequest
import com.valvovo.feature.onboarding.data.model.remote.request.ReplacePosRequest
import com.valvovo.feature.onboarding.data.model.remote.request.UserRegisterRequest
import com.valvovo.feature.onboarding.data.model.remote.request.UserSignInRequest
import com.valvovo.feature.onboarding.data.model.remote.response.AddPosResponse
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.onboarding.data.model.remote.response.AppInstallResponse
import com.valvovo.feature.onboarding.data.model.remote.response.DeviceStatusResponse
import com.valvovo.feature.onboarding.data.model.remote.response.GetTokenResponse
import com.valvovo.feature.onboarding.data.model.remote.response.PreSigningTokenResponseData
import com.valvovo.feature.onboarding.data.model.remote.response.ReplacePosResponse
import com.valvovo.feature.onboarding.data.model.remote.response.UserRegisterResponse
import com.valvovo.feature.onboarding.data.model.remote.response.UserSignInDataResponse
import com.valvovo.feature.onboarding.data.model.remote.response.VersionValidationResponseData
import com.valvovo.feature.pickme.data.model.remote.request.ConfirmPickMeOrderRequest
import com.valvovo.feature.pickme.data.model.remote.request.PickMeOrderStatusRequest
import com.valvovo.feature.pickme.data.model.remote.response.PickMeOrderListResponse
import com.valvovo.feature.pickme.data.model.remote.response.PickMeOrderStatusResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit generates the implementation from these annotations, and it holds no state of its own.
 * No path here has a leading slash, so each is resolved relative to the base URL the Retrofit
 * instance was built with, keeping any path segments that base URL already has.
 */
interface APIInterface {
    /**
     * No suspend endpoint adds headers of its own, so any auth, device or token headers must be in
     * the map the caller passes on every call; Retrofit copies each entry into the request as a
     * header.
     */
    @POST("v2.0/public/api/v2/registration")
    suspend fun userRegistration(
        @Body request: UserRegisterRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<UserRegisterResponse>

    /**
     * Same shape as userRegistration: the request object is the whole body, and the typed payload
     * comes back inside the shared ApiResponseObject wrapper.
     */
    @POST("v2.0/public/api/v2/add_pos")
    suspend fun addPos(
        @Body request: AddPosRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<AddPosResponse>

    @POST("v2.0/public/api/v2/replace_pos")
    suspend fun replacePos(
        @Body request: ReplacePosRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<ReplacePosResponse>

    /**
     * Although it reads a status, this is a POST, because the DeviceStatusRequest has to travel as
     * a body and a GET here could not carry one.
     */
    @POST("v2.0/public/api/v2/device_status")
    suspend fun getDeviceStatus(
        @Body deviceStatusRequest: DeviceStatusRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<DeviceStatusResponse>

    /**
     * Posts a GetTokenRequest to get_token and decodes a GetTokenResponse. It is a different
     * endpoint and model pair from getNewToken below, which posts a RefreshTokenRequest to
     * refresh_token.
     */
    @POST("v2.0/public/api/v2/get_token")
    suspend fun getNewRefreshAndAccessTokens(
        @Body getTokenRequest: GetTokenRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<GetTokenResponse>

    @POST("v2.0/public/api/v2/app_install")
    suspend fun appInstall(
        @Body request: AppInstallRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<AppInstallResponse>

    /**
     * Takes the request and response models from the authtoken package rather than the onboarding
     * ones used by the neighbouring calls, so the two token calls cannot share request objects.
     */
    @POST("v2.0/public/api/v2/refresh_token")
    suspend fun getNewToken(
        @Body request: RefreshTokenRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<RefreshTokenResponse>

    /**
     * Signs in with a UserSignInRequest body and returns the user data inside the wrapper; any
     * failure status is thrown to the calling coroutine.
     */
    @POST("v2.0/public/api/v2/signin")
    suspend fun userSignIn(
        @Body request: UserSignInRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<UserSignInDataResponse>

    @POST("v2.0/public/api/v2/signout")
    suspend fun signOut(
        @Body signOutRequest: SignOutRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<SignOutResponse>

    @POST("v2.0/public/api/v2/forgot_password")
    suspend fun forgotPassword(
        @Body request: ForgotPasswordRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<*>

    /**
     * A GET with no body: the headers map is the only input the caller controls, so anything the
     * server needs to identify the app must be in it.
     */
    @GET("v2.0/public/api/v2/version_validate")
    suspend fun validateVersion(
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<VersionValidationResponseData>

    /**
     * A GET with only headers, like validateVersion; the order list arrives as the wrapper's typed
     * payload.
     */
    @GET("v2.0/public/api/v2/pickme/order/list")
    suspend fun getPickMeOrderList(
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<PickMeOrderListResponse>

    /**
     * Uses PUT rather than POST, so a server route registered only for POST at this path would not
     * match it.
     */
    @PUT("v2.0/public/api/v2/pickme/order/status")
    suspend fun pickMeOrderStatus(
        @Body pickMeOrderStatusRequest: PickMeOrderStatusRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<PickMeOrderStatusResponse>

    /**
     * The payload type is Any?, so the caller gets the wrapper's status fields but no typed data
     * from the confirmation.
     */
    @POST("v2.0/public/api/v2/pickme/order/confirm")
    suspend fun confirmPickMeOrder(
        @Body confirmPickMeOrderRequest: ConfirmPickMeOrderRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<Any?>

    /**
     * Another header-only GET; the new pre-signing token is read from the
     * PreSigningTokenResponseData payload.
     */
    @GET("v2.0/public/api/v2/pre_sign")
    suspend fun getNewPreSigningToken(
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<PreSigningTokenResponseData>


    @FormUrlEncoded
    @POST("modules/device_form_validation.php")
    fun formValidation(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    /**
     * Unlike formValidation, the reply here is decoded by the converter into
     * OtherDataResponseModel before the caller sees it.
     */
    @FormUrlEncoded
    @POST("modules/download_other_data.php")
    fun getOtherData(
        @FieldMap fields: Map<String, String>
    ):Call<OtherDataResponseModel>

    /**
     * downloadQueries and downloadQueryStatus post to the same download_db_queries.php script;
     * only the fields in the map tell the server which one is meant, and the result is decoded as
     * this method's response type whatever the script returns.
     */
    @FormUrlEncoded
    @POST("modules/download_db_queries.php")
    fun downloadQueries(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadQueriesResponse>

    @FormUrlEncoded
    @POST("modules/download_db_queries.php")
    fun downloadQueryStatus(
        @FieldMap fields: Map<String, String>
    ):Call<QueryStatusResponse>

    /**
     * Returns the raw body, so parsing is left to the caller, as is closing it.
     */
    @FormUrlEncoded
    @POST("modules/download_api_calling_times.php")
    fun getDataRestoreAPIs(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    /**
     * Shares download_db_data_clear_requests.php with downloadDBDataClearConfirm below: this one
     * decodes the reply into DownloadDBDataClearResponse, while the confirm call returns it
     * undecoded.
     */
    @FormUrlEncoded
    @POST("modules/download_db_data_clear_requests.php")
    fun downloadDBDataClear(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadDBDataClearResponse>

    @FormUrlEncoded
    @POST("modules/download_db_data_clear_requests.php")
    fun downloadDBDataClearConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    /**
     * Posts the caller's fields to download_loyalty_types.php and decodes the reply into
     * DownloadLoyaltyDataResponseModel.
     */
    @FormUrlEncoded
    @POST("modules/download_loyalty_types.php")
    fun getLoyaltyDataTypes(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadLoyaltyDataResponseModel>

    /**
     * backupOtherManual and backupStockManual post to separate scripts and each decode into their
     * own backup response type.
     */
    @FormUrlEncoded
    @POST("modules/backup_other_manual.php")
    fun backupOtherManual(
        @FieldMap fields: Map<String, String>
    ):Call<BackupOtherManualResponse>

    @FormUrlEncoded
    @POST("modules/backup_stock_manual.php")
    fun backupStockManual(
        @FieldMap fields: Map<String, String>
    ):Call<BackupStockManualResponse>

    /**
     * Posts to backup_activation_manual.php and hands back the raw body, like the customer and
     * invoice uploads that follow.
     */
    @FormUrlEncoded
    @POST("modules/backup_activation_manual.php")
    fun uploadProducts(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    @FormUrlEncoded
    @POST("modules/backup_customer_manual.php")
    fun uploadCustomer(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    @FormUrlEncoded
    @POST("modules/backup_invoice_manual.php")
    fun uploadInvoices(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    /**
     * Posts to shop_hold_invoices_upload.php; the raw reply is left for the caller to read and
     * close.
     */
    @FormUrlEncoded
    @POST("modules/shop_hold_invoices_upload.php")
    fun uploadHoldReceipts(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    @FormUrlEncoded
    @POST("modules/sales_info.php")
    fun getSalesInfo(
        @FieldMap fields: Map<String, String>
    ):Call<SalesInfoResponseModel>

    /**
     * getTransactionId and executePaymentGateway return models from the payment gateway package,
     * decoded from two separate scripts.
     */
    @FormUrlEncoded
    @POST("modules/shop_stock_generate_transaction_id.php")
    fun getTransactionId(
        @FieldMap fields: Map<String, String>
    ): Call<IDGenerationResponseModel>

    @FormUrlEncoded
    @POST("modules/payment_gateway_api_requests.php")
    fun executePaymentGateway(
        @FieldMap fields: Map<String, String>
    ): Call<PaymentGatewayResponseModel>

    /**
     * Nine methods in this interface post to shop_invoice_manage.php: the three here,
     * getDownloadCustomerHistory and the five from uploadCreditInvoice to deleteCNCR. The URL is
     * the same for all nine, so the operation is chosen entirely by the fields the caller
     * supplies. A field set meant for another operation still reaches the same script and is
     * decoded into this method's response type.
     */
    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun getCreditSettlementHistory(
        @FieldMap fields: Map<String, String>
    ): Call<CreditSettlementHistoryResponseModel>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun getCustomerCreditReceipts(
        @FieldMap fields: Map<String, String>
    ): Call<CreditReceiptResponse>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun createCreditSettlement(
        @FieldMap fields: Map<String, String>
    ): Call<CreateCreditSettlementResponse>

    /**
     * getDownloadUsers and downloadUsersConfirm share device_user_list_download.php; the request
     * fields decide whether the user list or a confirmation comes back.
     */
    @FormUrlEncoded
    @POST("modules/device_user_list_download.php")
    fun getDownloadUsers(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadUsersResponseModel>

    /**
     * Posts to download_stock.php and decodes the reply into StockDownloadResponse.
     */
    @FormUrlEncoded
    @POST("modules/download_stock.php")
    fun downloadStocks(
        @FieldMap fields: Map<String, String>
    ):Call<StockDownloadResponse>

    @FormUrlEncoded
    @POST("modules/device_user_list_download.php")
    fun downloadUsersConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    /**
     * Eleven confirm methods, from here through downloadGRNConfirm, post to
     * download_lists_confirmation.php and decode into DownloadConfirmResponse. Apart from their
     * names they are identical, so which list is confirmed is set only by the fields in the map.
     * downloadInvoiceConfirm, in between, posts to download_invoices.php instead.
     */
    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadStockConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadProductConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadCustomerConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadLoyaltyDataConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadStockAdjustmentConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    /**
     * Same signature and response type as the surrounding confirm methods, but the form goes to
     * download_invoices.php.
     */
    @FormUrlEncoded
    @POST("modules/download_invoices.php")
    fun downloadInvoiceConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadPriceChangeConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadSoftwareSetupConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadOtherDataConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadHoldReceiptCustomerOrderConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadStockTransferConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    @FormUrlEncoded
    @POST("modules/download_lists_confirmation.php")
    fun downloadGRNConfirm(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadConfirmResponse>

    /**
     * Posts to shop_channelwise_orders_download.php and returns the raw body, so the caller must
     * parse and close it.
     */
    @FormUrlEncoded
    @POST("modules/shop_channelwise_orders_download.php")
    fun confirmExternalChannelWiseOrdersDataDownload(
        @FieldMap fields: Map<String, String>
    ):Call<ResponseBody>

    /**
     * Fetches stock changes from shop_stock_changes_download.php; uploadStockChanges further down
     * sends them to a separate upload script.
     */
    @FormUrlEncoded
    @POST("modules/shop_stock_changes_download.php")
    fun getShopStockChanges(
        @FieldMap fields: Map<String, String>
    ):Call<ShopStockChangesResponseModel>

    /**
     * Download and action calls for stock adjustments, GRNs and transfers use separate scripts:
     * the *_download.php ones here and the plain shop_stock_*.php ones such as
     * getShopStockAdjustment.
     */
    @FormUrlEncoded
    @POST("modules/shop_stock_adjustment_download.php")
    fun downloadStockAdjustment(
        @FieldMap fields: Map<String, String>
    ):Call<StockAdjustmentDownloadResponseModel>

    @FormUrlEncoded
    @POST("modules/download_customer.php")
    fun getDownloadCustomer(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadingCustomerResponseModel>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun getDownloadCustomerHistory(
        @FieldMap fields: Map<String, String>
    ):Call<DownloadCustomerResponseModel>

    @FormUrlEncoded
    @POST("modules/shop_stock_adjustment.php")
    fun getShopStockAdjustment(
        @FieldMap fields: Map<String, String>
    ):Call<StockAdjustmentResponseModel>

    @FormUrlEncoded
    @POST("modules/shop_stock_grn_download.php")
    fun downloadStockGrn(
        @FieldMap params: Map<String, String>
    ): Call<StockGrnDownloadResponseModel>

    @FormUrlEncoded
    @POST("modules/shop_stock_grn.php")
    fun getShopStockGrn(
        @FieldMap fields: Map<String, String>
    ):Call<ShopStockGrnResponseModel>

    /**
     * Posts to shop_stock_transfer_download.php and decodes the reply into
     * StockTransferDownloadResponseModel.
     */
    @FormUrlEncoded
    @POST("modules/shop_stock_transfer_download.php")
    fun downloadShopStockTransferDownload(
        @FieldMap fields: Map<String, String>
    ):Call<StockTransferDownloadResponseModel>

    /**
     * getShopStockTransfer and shopStockTransferValidation both post to shop_stock_transfer.php
     * and differ only in their fields and the response type they decode into.
     */
    @FormUrlEncoded
    @POST("modules/shop_stock_transfer.php")
    fun getShopStockTransfer(
        @FieldMap fields: Map<String, String>
    ):Call<StockTransferResponseModel>

    @FormUrlEncoded
    @POST("modules/shop_stock_transfer.php")
    fun shopStockTransferValidation(
        @FieldMap fields: Map<String, String>
    ):Call<StockTransferProductValidationResponse>

    /**
     * Posts to shop_stock_changes_upload.php and decodes into UploadStockChangesResponse, a type
     * nested in UploadShopStockChangesResponse.
     */
    @FormUrlEncoded
    @POST("modules/shop_stock_changes_upload.php")
    fun uploadStockChanges(
        @FieldMap fields: Map<String, String>
    ):Call<UploadStockChangesResponse>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun uploadCreditInvoice(
        @FieldMap fields: Map<String, String>
    ):Call<UploadCreditInvoiceResponse>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun cancelCreditSettlement(
        @FieldMap fields: Map<String, String>
    ):Call<CancelCreditSettlementResponse>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun deleteInvoice(
        @FieldMap fields: Map<String, String>
    ):Call<DeleteInvoiceResponse>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun createCNCR(
        @FieldMap fields: Map<String, String>
    ):Call<CreateCNCRResponse>

    @FormUrlEncoded
    @POST("modules/shop_invoice_manage.php")
    fun deleteCNCR(
        @FieldMap fields: Map<String, String>
    ):Call<DeleteCNCRResponse>

    /**
     * Retrofit substitutes hash into the {hash} segment and percent-encodes it, since the
     * annotation does not mark it as already encoded. An empty hash leaves that segment blank.
     */
    @GET("v2.0/public/api/v2/queue/status/{hash}")
    suspend fun getAPIFeatures(
        @Path("hash") hash: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<APIFeatureResponse>

    /**
     * The customer credit calls from here on are suspend JSON endpoints again: a typed request
     * body, caller-supplied headers and a typed payload in the wrapper.
     */
    @POST("v2.0/public/api/v2/customer/credits/hold")
    suspend fun holdCredit(
        @Body holdCreditRequest: HoldCreditRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<HoldCreditResponse>

    @HTTP(method = "DELETE", path = "v2.0/public/api/v2/customer/credits/hold", hasBody = true)
    suspend fun creditHoldDelete(
        @Body deleteHoldCreditRequest: DeleteHoldCreditRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<DeleteHoldCreditResponse>

    /**
     * Posts the top-up request to credits/top_up; a non-2xx status is thrown to the calling
     * coroutine instead of being returned.
     */
    @POST("v2.0/public/api/v2/customer/credits/top_up")
    suspend fun creditTopUp(
        @Body creditTopUpRequest: CreditTopUpRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<CreditTopUpResponse>

    /**
     * Posts a SendOtpRequest to credits/otp/send and returns the typed SendOtpResponse inside the
     * wrapper.
     */
    @POST("v2.0/public/api/v2/customer/credits/otp/send")
    suspend fun sendOtp(
        @Body sendOtpRequest: SendOtpRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<SendOtpResponse>

    /**
     * Posts the redeem request to credits/redeem; the outcome comes back as RedeemCreditResponse
     * inside the same wrapper.
     */
    @POST("v2.0/public/api/v2/customer/credits/redeem")
    suspend fun redeemCredit(
        @Body redeemCreditRequest: RedeemCreditRequest,
        @HeaderMap headers: Map<String, String>
    ): ApiResponseObject<RedeemCreditResponse>


}
