/*
 * Gson-mapped outstanding total for one customer; the total is read through SafeDoubleAdapter
 * rather than Gson's default number handling.
 */
package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norvenex.util.SafeDoubleAdapter

data class CustomerOutstandingModel (
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("total_outstanding")
    @JsonAdapter(SafeDoubleAdapter::class)
    val totalOutstanding: Double? = 0.0
)
