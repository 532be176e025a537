/*
 * Gson-mapped loyalty points for one customer, with total and available points as nullable doubles
 * and the level held as a string.
 */
package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerPoint(
    @SerializedName("unique_id") val uniqueId: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("total_point") val totalPoint: Double?,
    @SerializedName("available_points") val availablePoints: Double?,
    @SerializedName("loyalty_level") val loyaltyLevel: String?,
) : Serializable
