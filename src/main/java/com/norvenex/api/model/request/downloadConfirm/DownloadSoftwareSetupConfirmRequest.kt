/*
 * Carries a confirm request for a downloaded software setup record, which Gson serializes using
 * the snake_case name in each @SerializedName annotation.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

data class DownloadSoftwareSetupConfirmRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("upload_list_type")
    val uploadListType: String?,
    @SerializedName("software_setup_id")
    val softwareSetupId: String?,
    @SerializedName("auto_date_time_format_table_id")
    val autoDateTimeFormatTableId: String?
)
