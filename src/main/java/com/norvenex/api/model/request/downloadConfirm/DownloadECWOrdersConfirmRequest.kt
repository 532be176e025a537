/*
 * Confirms channel-wise order downloads for one location; unlike the other requests shown, the key
 * travels under key_id, not key.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

data class DownloadECWOrdersConfirmRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key_id")
    val keyId: String?,
    @SerializedName("location_id")
    val locationId: String?,
    @SerializedName("channelwise_order_table_ids")
    val channelWiseOrderTableIds: String?
)
