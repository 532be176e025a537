/*
 * Gson-mapped loyalty level. Every field defaults to null, so a missing key stays null, and the
 * class also gets a no-argument constructor.
 */
package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerLevel(
    @SerializedName("unique_id") val uniqueId: String? = null,
    @SerializedName("loyalty_code") val loyaltyCode: String? = null,
    @SerializedName("level_name") val levelName: String? = null,
    @SerializedName("minimum_points") val minimumPoints: String? = null,
    @SerializedName("is_enable") val isEnable: Int? = null
) : Serializable
