/*
 * Gson-mapped link between a customer and a discount plan by their ids; every field is nullable.
 */
package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerDiscountPlanModel(
    @SerializedName("unique_id") val uniqueId: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("plan_id") val planId: String?
) : Serializable
