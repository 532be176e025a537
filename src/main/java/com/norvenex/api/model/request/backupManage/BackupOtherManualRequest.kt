/*
 * Holds one outgoing backup request that Gson turns into JSON, with every value passed as a
 * nullable String. Each property is written under the key in its SerializedName annotation, and
 * Gson's default settings leave null properties out of the output.
 */
package com.norvenex.api.model.request.backupManage

import com.google.gson.annotations.SerializedName

/**
 * Callers must give every argument, including action, because no parameter has a default. Several
 * wire keys differ from the property names, so kotId goes out as kot_numbers, archiveTempData as
 * archive_data and shiftReport as ShiftEndReports. Renaming a property leaves the JSON unchanged,
 * but editing an annotation changes the key sent.
 */
data class BackupOtherManualRequest(
    @SerializedName("action") val action: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("backup_id") val backupId: String?,
    @SerializedName("location_id") val locationId: String?,
    @SerializedName("is_archive_table_id_validation") val isArchiveTableIdValidation: String?,
    @SerializedName("invoiceid") val invoiceId: String?,
    @SerializedName("invoicelineno") val invoiceLineNo: String?,
    @SerializedName("centralizedinvoice_sequence") val centralizedInvoiceSequence: String?,
    @SerializedName("invoicediscount") val invoiceDiscount: String?,
    @SerializedName("kot_numbers") val kotId: String?,
    @SerializedName("cash_return") val cashReturn: String?,
    @SerializedName("selected_table") val selectedTable: String?,
    @SerializedName("archive_data") val archiveTempData: String?,
    @SerializedName("ShiftEndReports") val shiftReport: String?,
    @SerializedName("CentralizedInvoiceId") val centralizedInvoiceId: String?,
    @SerializedName("InsertQueryResult") val insertQueryResult: String?,
    @SerializedName("payment_gateway_logs") val paymentGatewayLogs: String?,
    @SerializedName("invoice_tip_transactions") val invoiceTipTransactions: String?,
)
