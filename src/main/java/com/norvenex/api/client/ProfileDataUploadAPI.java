/*
 * Uploads the device's profile and setup settings to software_setup_data_update.php. The form
 * variant maps each setting to its own String field, while the overload passes a
 * ProfileDataUploadRequest to the configured body converter for the same path. Both return the raw
 * ResponseBody and leave parsing to the caller, and nothing is sent until the Call is executed or
 * enqueued.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.ProfileDataUploadRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileDataUploadAPI {

    @FormUrlEncoded
    @POST("modules/software_setup_data_update.php")
    Call<ResponseBody> uploadProfileData(
            @Field("action") String action,
            @Field("key") String key,
            @Field("profile_company_name") String profileCompanyName,
            @Field("profile_name") String profileName,
            @Field("profile_job") String profileJob,
            @Field("profile_address") String profileAddress,
            @Field("profile_city") String profileCity,
            @Field("profile_country") String profileCountry,
            @Field("profile_phone") String profilePhone,
            @Field("profile_email") String profileEmail,
            @Field("profile_notes") String profileNotes,
            @Field("profile_currency") String profileCurrency,
            @Field("profile_discount_type") String profileDiscountType,
            @Field("profile_terminal_id") String profileTerminalId,
            @Field("app_version") String appVersion,
            @Field("app_type") String appType,
            @Field("stock_control") String stockControl,
            @Field("tax_mode") String taxMode,
            @Field("inv_input_mode") String invInputMode,
            @Field("cus_signature") String cusSignature,
            @Field("sms_alert_number") String smsAlertNumber,
            @Field("cash_drawer") String cashDrawer,
            @Field("stock_movement_report") String stockMovementReport,
            @Field("alert_type") String alertType,
            @Field("alert_email") String alertEmail,
            @Field("multiple_order_type") String multipleOrderType,
            @Field("customer_feedBack") String customerFeedBack,
            @Field("kot") String kot,
            @Field("st_expire_date") String stExpireDate,
            @Field("block_expier_stock") String blockExpierStock,
            @Field("loyalty_enable") String loyaltyEnable,
            @Field("emp_wise_invoice") String empWiseInvoice,
            @Field("language") String language,
            @Field("casher_mode") String casherMode,
            @Field("set_pwd") String setPwd,
            @Field("sec_ques") String secQues,
            @Field("sec_ans") String secAns,
            @Field("setFlag") String setFlag,
            @Field("invItemNo") String invItemNo,
            @Field("dsmrPrintBy") String dsmrPrintBy,
            @Field("exBarcode") String exBarcode,
            @Field("duplicatePrint") String duplicatePrint,
            @Field("hotel_mode") String hotelMode,
            @Field("deleteFreeBill") String deleteFreeBill,
            @Field("recipeOn") String recipeOn,
            @Field("averi_barcode") String averiBarcode,
            @Field("personalPhone") String personalPhone,
            @Field("personalEmail") String personalEmail,
            @Field("unitOn") String unitOn,
            @Field("port_name") String portName,
            @Field("emailBill") String emailBill,
            @Field("smsBill") String smsBill,
            @Field("campaigns") String campaigns,
            @Field("business_type") String businessType,
            @Field("receipt_summary") String receiptSummary,
            @Field("decimal_place") String decimalPlace,
            @Field("qty_auto_change") String qtyAutoChange,
            @Field("credit_based_loyalty") String creditBasedLoyalty,
            @Field("business_start_time") String businessStartTime,
            @Field("business_end_time") String businessEndTime,
            @Field("opening_balance_mandatory") String openingBalanceMandatory,
            @Field("day_end") String dayEnd,
            @Field("receipt_comment") String receiptComment,
            @Field("e_signature") String eSignature,
            @Field("thousand_separator") String thousandSeparator,
            @Field("currency_separator") String currencySeparator,
            @Field("kot_print_style") String kotPrintStyle,
            @Field("style_header") String styleHeader,
            @Field("qr_enable") String qrEnable,
            @Field("qr_data_type") String qrDataType,
            @Field("qr_data_value") String qrDataValue,
            @Field("is_customer_mandatory") String isCustomerMandatory,
            @Field("table_layout_as_default") String tableLayoutAsDefault,
            @Field("fiscalization_method") String fiscalizationMethod,
            @Field("profile_common_data") String profileCommonData
    );

    @POST("modules/software_setup_data_update.php")
    Call<ResponseBody> uploadProfileData(@Body ProfileDataUploadRequest request);
}
