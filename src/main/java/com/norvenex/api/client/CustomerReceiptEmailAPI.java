package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Receipt email with the receipt laid out by the app. Amounts and JSON sections are text; the
 * share and print flags are ints, sent as decimal text.
 */
public interface CustomerReceiptEmailAPI {

    @FormUrlEncoded
    @POST("modules/customer_receipt_email.php")
    Call<ResponseBody> customerReceiptEmail(
            @Field("data_type") String dataType,
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("app_key") String appKey,
            @Field("invoice_number") String invoiceNumber,
            @Field("customer_name") String customerName,
            @Field("customer_billing_name") String customerBillingName,
            @Field("customer_billing_address") String customerBillingAddress,
            @Field("customer_business_name") String customerBusinessName,
            @Field("customer_notes") String customerNotes,
            @Field("customer_email") String customerEmail,
            @Field("business_name") String businessName,
            @Field("business_address") String businessAddress,
            @Field("business_tel_number") String businessTelNumber,
            @Field("invoice_date") String invoiceDate,
            @Field("invoice_time") String invoiceTime,
            @Field("invoice_amount") String invoiceAmount,
            @Field("currency_code") String currencyCode,
            @Field("invoice_cashier_name") String invoiceCashierName,
            @Field("pay_value") String payValue,
            @Field("balance") String balance,
            @Field("table_name") String tableName,
            @Field("split_payment_due_amount") String splitPaymentDueAmount,
            @Field("order_type") String orderType,
            @Field("employee_name") String employeeName,
            @Field("total_discount") String totalDiscount,
            @Field("total_discount_percentage") String totalDiscountPercentage,
            @Field("payment_methods") String paymentMethods,
            @Field("invoice_items") String invoiceItems,
            @Field("invoice_other_charges") String invoiceOtherCharges,
            @Field("invoice_multi_payments") String invoiceMultiPayments,
            @Field("customer_total_outstanding") String customerTotalOutstanding,
            @Field("order_number") String orderNumber,
            @Field("total_tax_names") String totalTaxNames,
            @Field("total_tax_value") String totalTaxValue,
            @Field("invoice_all_tax") String invoiceAllTax,
            @Field("is_share_file_generate_only") int isShareFileGenerateOnly,
            @Field("customer_signature_img_name") String customerSignatureImgName,
            @Field("receipt_comment") String receiptComment,
            @Field("is_share_receipt_link_only") int isShareReceiptLinkOnly,
            @Field("invoice_number_reference") String invoiceNumberReference,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("duration") String duration,
            @Field("product_name_print_enable") int productNamePrintEnable,
            @Field("product_code_print_enable") int productCodePrintEnable
    );
}
