/*
 * Describes a Gson request body whose four nullable String properties are written under their
 * annotated JSON names.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other confirm request, this has no defaults, so callers must pass all four arguments,
 * even when one is null.
 */
data class DownloadPriceChangeConfirmRequest(

	@field:SerializedName("action")
	val action: String?,

	@field:SerializedName("key")
	val key: String?,

	@field:SerializedName("upload_list_type")
	val uploadListType: String?,

	@field:SerializedName("auto_price_change_table_ids")
	val priceChangeTableIds: String?

)
