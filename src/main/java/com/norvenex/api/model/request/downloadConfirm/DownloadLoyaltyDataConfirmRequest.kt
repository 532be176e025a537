package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * Request model for confirming the download of loyalty data.
 */
data class DownloadLoyaltyDataConfirmRequest(
    @SerializedName("action") val action: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("upload_list_type") val uploadListType: String?,
    @SerializedName("loyalty_program_ids") val loyaltyProgramIds: String?,
    @SerializedName("loyalty_customer_level_ids") val loyaltyCustomerLevelIds: String?
)
