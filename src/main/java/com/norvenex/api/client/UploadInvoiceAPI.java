/*
 * Retrofit declarations for the manual invoice backup upload, offered either as one serialized
 * request object or as many form fields. Both return the raw body.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.UploadInvoiceRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadInvoiceAPI {

  /**
   * The Retrofit instance's converter serializes the request object. This overload shares its
   * endpoint with the form variant below.
   */
  @POST("modules/backup_invoice_manual.php")
  Call<ResponseBody> uploadInvoices(@Body UploadInvoiceRequest request);

  /**
   * This variant identifies the device with a field named key, not key_id as the hold-receipt
   * upload does. Invoices, payments, taxes, dual-pricing and voucher data each travel as one
   * pre-serialized string. Retrofit drops any field whose argument is null from the form rather
   * than sending it empty.
   */
  @FormUrlEncoded
  @POST("modules/backup_invoice_manual.php")
  Call<ResponseBody> uploadInvoices(
      @Field("action") String action,
      @Field("key") String key,
      @Field("backup_id") String backupId,
      @Field("location_id") String locationId,
      @Field("invoice") String invoice,
      @Field("invoice_selected_reservations") String reservations,
      @Field("credit_settlements") String creditSettlements,
      @Field("payment") String payment,
      @Field("credit_note") String creditNote,
      @Field("cash_transaction") String cashTransation,
      @Field("other_tax") String otherTax,
      @Field("kot_transactions") String kotTransaction,
      @Field("advance_invoice") String advanceInvoice,
      @Field("split_payment") String splitPayment,
      @Field("loyalty_points") String loyaltyPoints,
      @Field("composite_sale") String composite_sale,
      @Field("invoice_addons") String invoice_addons,
      @Field("cash_transaction_delete") String cash_transaction_delete,
      @Field("combo_sale") String comboSale,
      @Field("invoice_tax") String invoiceTax,
      @Field("invoice_customer_signatures") String invoiceCustomerSignatures,
      @Field("invoice_alternative_sales") String invoiceAlternativeSales,
      @Field("invoice_dual_pricing") String invoice_dual_pricing,
      @Field("invoice_dual_pricing_discount") String invoiceDualPricingDiscount,
      @Field("invoice_tax_dual_pricing") String invoiceTaxDualPricing,
      @Field("invoice_discount_dual_pricing") String invoiceDiscountDualPricing,
      @Field("invoice_addons_dual_pricing") String invoiceAddonsDualPricing,
      @Field("voucher_header_data") String voucherHeaderData,
      @Field("voucher_items_data") String voucherItemsData,
      @Field("voucher_payment_data") String voucherPaymentData,
      @Field("voucher_invoice_numbers_data") String voucherInvoiceNumbersData
  );

}
