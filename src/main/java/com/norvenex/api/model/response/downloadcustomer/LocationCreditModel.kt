package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norvenex.util.SafeDoubleAdapter
import java.io.Serializable

/**
 * Location-specific credit information for a customer.
 */
data class LocationCreditModel(

    /** `unique_id` — identifier of this credit row */
    @SerializedName("unique_id")
    val uniqueId: String?,

    /** `location_id` — the location this credit record belongs to */
    @SerializedName("location_id")
    val locationId: String?,

    /** `customer_id` — the customer this credit record belongs to */
    @SerializedName("customer_id")
    val customerId: String?,

    /** `total_outstanding` — outstanding credit balance */
    @JsonAdapter(SafeDoubleAdapter::class)
    @SerializedName("total_outstanding")
    val totalOutstanding: Double? = 0.0
) : Serializable
