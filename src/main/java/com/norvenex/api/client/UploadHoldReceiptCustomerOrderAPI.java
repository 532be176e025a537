/*
 * Retrofit declarations for uploading held receipts and customer orders to a single module, in two
 * forms. One form serializes a request object as the body. The other sends every table or setting
 * as a separate form field. Both return the raw response body unconverted.
 */
package com.norvenex.api.client;

import com.norvenex.api.model.request.HoldReceiptCustomerOrder.UploadHoldReceiptCustomerOrderRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadHoldReceiptCustomerOrderAPI {

  /**
   * The converter the Retrofit instance was built with serializes the whole request object into
   * the body. This overload shares its endpoint with the form variant below, and Java tells the
   * two apart by their parameter lists.
   */
  @POST("modules/shop_hold_invoices_upload.php")
  Call<ResponseBody> uploadHoldReceiptCustomerOrder(
      @Body UploadHoldReceiptCustomerOrderRequest request
  );

  /**
   * Form-encoded variant for the same module. Each table-like field takes one string, so the
   * caller must serialize any rows into text before calling. Retrofit omits a field whose argument
   * is null, so null and an empty string reach the server differently. The last two fields carry
   * flags as text rather than booleans.
   */
  @FormUrlEncoded
  @POST("modules/shop_hold_invoices_upload.php")
  Call<ResponseBody> uploadHoldReceiptCustomerOrder(
      @Field("action") String action,
      @Field("key_id") String keyId,
      @Field("location_id") String locationId,
      @Field("app_version") String appVersion,
      @Field("app_type") String appType,
      @Field("device_time") String deviceTime,

      @Field("kot_main_invoice_numbers") String kotMainInvoiceNumbers,
      @Field("customerorder_main_invoice_numbers") String customerOrderMainInvoiceNumbers,

      @Field("archive_data") String archiveData,
      @Field("kottemp") String kotTemp,
      @Field("customerorder") String customerOrder,
      @Field("invoicediscount") String invoiceDiscount,
      @Field("payment") String payment,
      @Field("kot_numbers") String kotNumbers,
      @Field("invoice_addons") String invoiceAddons,
      @Field("deleted_open_bill_addons") String deletedOpenBillAddons,
      @Field("deleted_open_bill_taxes") String deletedOpenBillTaxes,
      @Field("deleted_open_bill_discounts") String deletedOpenBillDiscounts,
      @Field("deleted_open_bill_items") String deletedOpenBillItems,
      @Field("invoice_tax") String invoiceTax,
      @Field("queuelist") String queueList,
      @Field("queuemanagement") String queueManagement,
      @Field("combo_sale") String comboSale,
      @Field("selected_table") String selectedTable,
      @Field("invoicelineno") String invoiceLineNo,
      @Field("invoiceid") String invoiceId,
      @Field("composite_sale") String compositeSale,
      @Field("selectedadvancetempcomboitem") String selectedAdvanceTempComboItem,
      @Field("order_number_table") String orderNumberTable,

      @Field("invoice_dual_pricing") String invoiceDualPricing,
      @Field("invoice_dual_pricing_discount") String invoiceDualPricingDiscount,
      @Field("invoice_tax_dual_pricing") String invoiceTaxDualPricing,
      @Field("invoice_discount_dual_pricing") String invoiceDiscountDualPricing,
      @Field("invoice_addons_dual_pricing") String invoiceAddonsDualPricing,
      @Field("is_data_sync_enable") String isDataSyncEnable,
      @Field("is_archive_table_id_validation") String isArchiveTableIdValidation
  );

}
