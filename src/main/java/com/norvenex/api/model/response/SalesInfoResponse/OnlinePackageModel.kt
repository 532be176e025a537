/*
 * Holds one online package record, with the same key and date fields as the activation key model
 * plus software_type.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable String that defaults to null, so Gson leaves missing keys null.
 */
data class OnlinePackageModel(
    @Expose
    @SerializedName("key_id")
    val keyId: String? = null,
    @Expose
    @SerializedName("app_key")
    val appKey: String? = null,
    @Expose
    @SerializedName("software_type")
    val softwareType: String? = null,
    @Expose
    @SerializedName("start_date")
    val startDate: String? = null,
    @Expose
    @SerializedName("end_date")
    val endDate: String? = null,
): Serializable
