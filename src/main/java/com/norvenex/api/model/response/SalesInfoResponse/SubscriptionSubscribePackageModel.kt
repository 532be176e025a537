/*
 * Carries one subscription package from a sales-info JSON response, with @SerializedName binding
 * each property to its snake_case JSON key.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default (0 for the integers, null for the strings), so an instance can be
 * built with no arguments.
 */
data class SubscriptionSubscribePackageModel(
    @SerializedName("package_type")
    @Expose
    val packageType: Int = 0,
    @SerializedName("activation_key")
    @Expose
    val activationKey: String? = null,
    @SerializedName("start_date")
    @Expose
    val startDate: String? = null,
    @SerializedName("end_date")
    @Expose
    val endDate: String? = null,
    @SerializedName("is_enable")
    @Expose
    val isEnable: Int = 0
) : Serializable
