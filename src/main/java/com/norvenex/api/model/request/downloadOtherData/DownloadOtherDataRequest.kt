/*
 * Gson request body carrying action, key, location_id and app_version; all four are nullable, and
 * each must be supplied.
 */
package com.norvenex.api.model.request.downloadOtherData

import com.google.gson.annotations.SerializedName

data class DownloadOtherDataRequest(
    @SerializedName("action") val action: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("location_id") val locationId: String?,
    @SerializedName("app_version") val appVersion: String?
)
