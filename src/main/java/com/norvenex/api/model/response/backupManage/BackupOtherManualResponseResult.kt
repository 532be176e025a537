/*
 * Models the nested result of a backup reply as Gson fills it from JSON: a numeric status, a
 * description and one string field for each kind of record, each holding the ids reported as
 * saved. Every field defaults to null, so any key missing from the reply stays null.
 * isSuccessStatus reads only the numeric status and ignores the id strings.
 */
package com.norvenex.api.model.response.backupManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName fixes the JSON key, so renaming a Kotlin property does not change what Gson
 * reads. Keys match exactly, so "Status" here is not the outer "status".
 */
data class BackupOtherManualResponseResult(
    @SerializedName("Status") val status: Int? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("success_invoiceid_ids") val successInvoiceIds: String? = null,
    @SerializedName("success_invoicelineno_ids") val successInvoiceLineNoIds: String? = null,
    @SerializedName("success_centralizedinvoice_sequence_ids") val successInvoiceSequenceIds: String? = null,
    @SerializedName("success_invoicediscount_ids") val successInvoiceDiscountIds: String? = null,
    @SerializedName("success_kottemp_ids") val successKotTempIds: String? = null,
    @SerializedName("success_customerorder_ids") val successCustomerOrderIds: String? = null,
    @SerializedName("success_cash_return_ids") val successCashReturnIds: String? = null,
    @SerializedName("success_kot_numbers_ids") val successKotNumbersIds: String? = null,
    @SerializedName("success_selected_table_ids") val successSelectedTableIds: String? = null,
    @SerializedName("success_archive_data_table_ids") val successArchiveTempDataTableIds: String? = null,
    @SerializedName("success_shift_report_table_ids") val successShiftReportTableIds: String? = null,
    @SerializedName("success_centralizedinvoiceid_ids") val successCentralizedInvoiceIds: String? = null,
    @SerializedName("success_insertqueryresult_ids") val successInsertQueryResultIds: String? = null,
    @SerializedName("success_payment_gateway_log_ids") val successPaymentGatewayLogIds: String? = null,
    @SerializedName("success_invoice_tip_transaction_ids") val successInvoiceTipTransactionIds: String? = null
) : Serializable {
    // Only the exact value 1 counts. Null, 0 or any other number gives false, whatever the outer
    // string status says.
    fun isSuccessStatus(): Boolean = status == 1
}
