package com.norvenex.api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Receipt email or share built from the app's receipt. Amounts and JSON sections are text; the
 * share, print and restructuring flags are ints, sent as decimal text.
 */
public interface CustomerReceiptEmailAPI1 {

    @FormUrlEncoded
    @POST("modules/customer_receipt_email_format.php")
    Call<ResponseBody> customerReceiptEmail(
            @Field("action") String action,
            @Field("key_id") String keyId,
            @Field("app_key") String appKey,
            @Field("customer_name") String customerName,
            @Field("customer_email") String customerEmail,
            @Field("customer_business_name") String customerBusinessName,
            @Field("customer_notes") String customerNotes,
            @Field("customer_billing_name") String customerBillingName,
            @Field("customer_billing_address") String customerBillingAddress,
            @Field("business_name") String businessName,
            @Field("business_address") String businessAddress,
            @Field("business_tel_number") String businessTelNumber,
            @Field("invoice_number") String invoiceNumber,
            @Field("invoice_number_reference") String invoiceNumberReference,
            @Field("invoice_date") String invoiceDate,
            @Field("invoice_time") String invoiceTime,
            @Field("invoice_amount") String invoiceAmount,
            @Field("currency_code") String currencyCode,
            @Field("order_type") String orderType,
            @Field("table_name") String tableName,
            @Field("employee_name") String employeeName,
            @Field("other_staff_name") String otherStaffName,
            @Field("receipt_comment") String receiptComment,
            @Field("payment_methods") String paymentMethods,
            @Field("split_payment_due_amount") String splitPaymentDueAmount,
            @Field("invoice_items") String invoiceItems,
            @Field("invoice_item_wise_include_total_taxes") String invoiceItemWiseIncludeTotalTaxes,
            @Field("invoice_item_wise_exclude_total_taxes") String invoiceItemWiseExcludeTotalTaxes,
            @Field("invoice_item_wise_exclude_total_after_taxes") String invoiceItemWiseExcludeTotalAfterTaxes,
            @Field("invoice_items_total_discounts") String invoiceItemsTotalDiscounts,
            @Field("invoice_wise_discounts") String invoiceWiseDiscounts,
            @Field("invoice_fixed_charges") String invoiceFixedCharges,
            @Field("invoice_multi_payments") String invoiceMultiPayments,
            @Field("no_of_invoice_products") String noOfInvoiceProducts,
            @Field("qty_of_invoice_products") String qtyOfInvoiceProducts,
            @Field("is_share_file_generate_only") int isShareFileGenerateOnly,
            @Field("is_share_receipt_link_only") int isShareReceiptLinkOnly,
            @Field("customer_signature_img_name") String customerSignatureImgName,
            @Field("data_type") String dataType,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("duration") String duration,
            @Field("product_code_print_enable") int productCodePrintEnable,
            @Field("product_name_print_enable") int productNamePrintEnable,
            @Field("amount_saved") String amountSaved,
            @Field("invoice_net_total") String invoiceNetTotal,
            @Field("invoice_cash_received") String invoiceCashReceived,
            @Field("invoice_cash_change") String invoiceCashChange,
            @Field("invoice_total") String invoiceTotal,
            @Field("invoice_cash_discount") String invoiceCashDiscount,
            @Field("is_restructuring") int isRestructuring,
            @Field("ecommerce_reference_no") String ecommerceReferenceNo
    );
}
