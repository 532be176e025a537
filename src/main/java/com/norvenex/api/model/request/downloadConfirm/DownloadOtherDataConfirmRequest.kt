/*
 * Describes a JSON request body for Gson, where each property is written under the name in its
 * SerializedName annotation rather than its Kotlin name. Every field is a nullable String. action
 * defaults to CONFIRM, upload_list_type defaults to AUTO, and every record id field defaults to
 * null, which Gson's default settings leave out of the output.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers constructors that take a leading run of parameters in declared
 * order and default the rest.
 */
data class DownloadOtherDataConfirmRequest @JvmOverloads constructor(

	@field:SerializedName("action")
	val action: String? = "CONFIRM",

	@field:SerializedName("key")
	val key: String? = null,

	@field:SerializedName("upload_list_type")
	val uploadListType: String? = "AUTO",

	@field:SerializedName("auto_invoicediscount_records_id")
	val autoInvoiceDiscountRecordsId: String? = null,

	@field:SerializedName("auto_cash_return_records_id")
	val autoCashReturnRecordsId: String? = null,

	@field:SerializedName("auto_selectedadvancetempcomboitem_records_id")
	val autoSelectedAdvanceTempComboItemRecordsId: String? = null,

	@field:SerializedName("auto_cash_records_id")
	val autoCashRecordsId: String? = null,

	@field:SerializedName("auto_cash_draw_delete_records_id")
	val autoCashDrawDeleteRecordsId: String? = null,

	@field:SerializedName("auto_day_end_logs_records_id")
	val autoDayEndLogsRecordsId: String? = null,

	@field:SerializedName("auto_day_end_cancel_logs_records_id")
	val autoDayEndCancelLogsRecordsId: String? = null,

	@field:SerializedName("auto_return_records_id")
	val autoReturnRecordsId: String? = null,

	@field:SerializedName("auto_external_printers_records_id")
	val autoExternalPrintersRecordsId: String? = null,

	@field:SerializedName("auto_payment_gateway_logs_records_id")
	val autoPaymentGatewayLogsRecordsId: String? = null
)
