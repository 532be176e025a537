/*
 * Describes a single server response that Gson fills from JSON, mapping each key named in a
 * SerializedName annotation onto a nullable string property of one data class. The type has no
 * behaviour of its own, and every value, including those whose keys start with max_, arrives and
 * stays as text. Any numeric use therefore means parsing the value first and handling blank or
 * null text.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses, so a key absent from the JSON leaves its property as an empty string, while a
 * key sent with an explicit JSON null sets it to null; readers must handle both. Gson matches key
 * names case-sensitively, so mixed spellings such as CentralizedInvoiceId, max_Invoice_id and
 * GRNId must stay exactly as written. As a data class, equals, hashCode, copy and componentN cover
 * all properties in declaration order, so reordering or inserting parameters changes positional
 * destructuring.
 */
data class AddPosMaxIds(

    @SerializedName("CentralizedInvoiceId")
    val centralizedInvoiceId: String? = "",

    @SerializedName("InvoiceLineNo")
    val invoiceLineNo: String? = "",

    @SerializedName("order_number_table")
    val orderNumberTable: String? = "",

    @SerializedName("kot_numbers")
    val kotNumbers: String? = "",

    @SerializedName("max_Invoice_id")
    val maxInvoiceId: String? = "",

    @SerializedName("max_PaymentMethod_id")
    val maxPaymentMethodId: String? = "",

    @SerializedName("max_SplitPayment_id")
    val maxSplitPaymentId: String? = "",

    @SerializedName("max_CompositeItemSale_id")
    val maxCompositeItemSaleId: String? = "",

    @SerializedName("max_InvoiceItemAddons_id")
    val maxInvoiceItemAddonsId: String? = "",

    @SerializedName("max_CreditNote_id")
    val maxCreditNoteId: String? = "",

    @SerializedName("max_CreditSettlement_id")
    val maxCreditSettlementId: String? = "",

    @SerializedName("max_SelectedComboItem_id")
    val maxSelectedComboItemId: String? = "",

    @SerializedName("max_stock_changes_id")
    val maxStockChangesId: String? = "",

    @SerializedName("max_cash_transactions_id")
    val maxCashTransactionsId: String? = "",

    @SerializedName("max_cash_transactions_delete_id")
    val maxCashTransactionsDeleteId: String? = "",

    @SerializedName("max_day_end_logs_id")
    val maxDayEndLogsId: String? = "",

    @SerializedName("max_day_end_cancel_logs_id")
    val maxDayEndCancelLogsId: String? = "",

    @SerializedName("max_shift_report_id")
    val maxShiftReportId: String? = "",

    @SerializedName("max_time_cards_logs_id")
    val maxTimeCardsLogsId: String? = "",

    @SerializedName("CentralizedInvoice_Sequence_Id")
    val centralizedInvoiceSequenceId: String? = "",

    @SerializedName("max_kot_target_groups_id")
    val maxKotTargetGroupsId: String? = "",

    @SerializedName("max_payment_gateway_logs_id")
    val maxPaymentGatewayLogsId: String? = "",

    @SerializedName("max_invoice_tip_transactions_id")
    val maxInvoiceTipTransactionsId: String? = "",

    @SerializedName("max_open_bill_data_archive_id")
    val maxOpenBillDataArchiveId: String? = "",

    @SerializedName("max_invoicediscount_id")
    val maxInvoiceDiscountId: String? = "",

    // Kot Temp
    @SerializedName("max_kottemp_id")
    val maxKotTempId: String? = "",

    // CustomerOrder
    @SerializedName("max_customerorder_id")
    val maxCustomerOrderId: String? = "",

    @SerializedName("max_invoice_dual_pricing_id")
    val maxInvoiceDualPricingId: String? = "",

    @SerializedName("max_invoice_dual_pricing_discount_id")
    val maxInvoiceDualPricingDiscountId: String? = "",

    @SerializedName("max_invoice_discount_dual_pricing_id")
    val maxInvoiceDiscountDualPricingId: String? = "",

    @SerializedName("max_invoice_addons_dual_pricing_id")
    val maxInvoiceAddonsDualPricingId: String? = "",

    @SerializedName("max_invoice_alternative_sales_id")
    val maxInvoiceAlternativeSalesId: String? = "",

    @SerializedName("max_invoice_voucher_header_id")
    val maxInvoiceVoucherHeaderId: String? = "",

    @SerializedName("max_invoice_voucher_items_id")
    val maxInvoiceVoucherItemsId: String? = "",

    @SerializedName("max_invoice_voucher_payments_id")
    val maxInvoiceVoucherPaymentsId: String? = "",

    @SerializedName("voucher_invoice_number")
    val voucherInvoiceNumber: String? = "",

    @SerializedName("max_user_login_id")
    val maxUserLoginId: String? = "",

    @SerializedName("max_kottemp_deleted_id")
    val maxKotTempDeletedId: String? = "",

    @SerializedName("max_invoice_tax_deleted_id")
    val maxInvoiceTaxDeletedId: String? = "",

    @SerializedName("max_invoice_addons_deleted_id")
    val maxInvoiceAddonsDeletedId: String? = "",

    @SerializedName("max_invoice_discount_deleted_id")
    val maxInvoiceDiscountDeletedId: String? = "",

    @SerializedName("GRNId")
    val grnId: String? = "",

    @SerializedName("CreditNoteId")
    val creditNoteId: String? = "",

    @SerializedName("StockTransferId")
    val stockTransferId: String? = ""

)
