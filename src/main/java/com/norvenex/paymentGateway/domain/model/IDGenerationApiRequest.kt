/*
 * Holds the request fields for an ID generation call, with Gson mapping each field to its
 * snake_case JSON key.
 */
package com.norvenex.paymentGateway.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and locationId alone defaults to an empty string rather than null.
 */
data class IDGenerationApiRequest(
    @Expose
    @SerializedName("action")
    var action: String? = null,
    @Expose
    @SerializedName("key_id")
    var keyId: String? = null,
    @Expose
    @SerializedName("location_id")
    var locationId: String? = "",
    @Expose
    @SerializedName("transaction_type")
    var transactionType: String? = null
)
