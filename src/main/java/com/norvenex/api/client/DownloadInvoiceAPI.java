/*
 * Retrofit declaration of the invoice download, either as a long list of form fields or as one
 * converted request object posted to the same path. Most arguments are ID lists for related
 * tables, such as payments, taxes, add-ons, dual pricing, vouchers and reservations, and each is
 * sent as a single string prepared by the caller.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.DownloadInvoiceRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DownloadInvoiceAPI {

    /**
     * Field keys are sent exactly as written, so changing any key string, including fiter_type,
     * changes the parameter the server receives. Null strings are left out of the form, and the
     * two int flags are sent as decimal text. Because so many arguments share the String type,
     * passing them in the wrong order still compiles and silently sends values under the wrong
     * keys.
     */
    @FormUrlEncoded
    @POST("modules/download_invoices.php")
    Call<ResponseBody> downloadInvoices(
            @Field("action") String action,
            @Field("key_id") String key,
            @Field("location_id") String locationId,
            @Field("is_filter") String filter,
            @Field("fiter_type") String filterType,
            @Field("is_centralise") String isCentralise,
            @Field("other_terminal_keys") String other_terminal_keys,
            @Field("invoice_main_number") String invoiceMainNumber,
            @Field("customer_id") String customerId,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("filter_receipt_type") String filter_receipt_type,
            @Field("invoice_ids") String invoice_ids,
            @Field("payment_ids") String payment_ids,
            @Field("credit_note_ids") String credit_note_ids,
            @Field("credit_settlement_ids") String credit_settlement_ids,
            @Field("split_payment_ids") String split_payment_ids,
            @Field("invoice_addon_ids") String invoice_addon_ids,
            @Field("invoice_advance_ids") String invoice_advance_ids,
            @Field("invoice_combo_ids") String invoice_combo_ids,
            @Field("invoice_composite_ids") String invoice_composite_ids,
            @Field("invoice_kot_ids") String invoice_kot_ids,
            @Field("invoice_tax_ids") String invoice_tax_ids,
            @Field("credit_note_payment_ids") String credit_note_payment_ids,
            @Field("invoice_alternative_sales_table_ids") String invoice_alternative_sales_table_ids,
            @Field("invoice_dual_pricing_ids") String invoice_dual_pricing_ids,
            @Field("invoice_dual_pricing_discount_ids") String invoice_dual_pricing_discount_ids,
            @Field("invoice_discount_dual_pricing_ids") String invoice_discount_dual_pricing_ids,
            @Field("invoice_tax_dual_pricing_ids") String invoice_tax_dual_pricing_ids,
            @Field("invoice_addon_dual_pricing_ids") String invoice_addon_dual_pricing_ids,
            @Field("is_all_data_sync_enable") int is_all_data_sync_enable,
            @Field("is_dual_pricing_enable") int is_dual_pricing_enable,
            @Field("multiple_invoice_main_numbers") String multiple_invoice_main_numbers,
            @Field("invoice_selected_reservation_ids") String invoice_selected_reservation_ids,
            @Field("voucher_sales_header_table_ids") String voucher_sales_header_table_ids,
            @Field("voucher_sales_items_table_ids") String voucher_sales_items_table_ids,
            @Field("voucher_sales_payment_table_ids") String voucher_sales_payment_table_ids,
            @Field("invoice_tax_qr_signature_table_ids") String invoice_tax_qr_signature_table_ids
    );

    /**
     * Body version: DownloadInvoiceRequest is serialized by the Retrofit instance's converter
     * instead of being form-encoded.
     */
    @POST("modules/download_invoices.php")
    Call<ResponseBody> downloadInvoices(
            @Body DownloadInvoiceRequest downloadInvoiceRequest
    );
}
