/*
 * Holds a distributor's business name and support contact details, which Gson maps from snake_case
 * JSON names.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DistributorDetailsModel(
    @Expose
    @SerializedName("business_name")
    val businessName: String? = null,
    @Expose
    @SerializedName("support_email")
    val supportEmail: String? = null,
    @Expose
    @SerializedName("support_phone")
    val supportPhone: String? = null,
): Serializable
