/*
 * Holds a partner's business name and support email and phone numbers, read by Gson from the
 * snake_case JSON keys named in each annotation.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key leaves that contact empty rather than failing.
 */
data class PartnerDetailsModel(
    @Expose
    @SerializedName("business_name")
    val businessName: String? = null,

    @Expose
    @SerializedName("support_email")
    val supportEmail: String? = null,

    @Expose
    @SerializedName("support_phone")
    val supportPhone: String? = null,

    @Expose
    @SerializedName("support_phone_international")
    val supportPhoneInternational: String? = null
) : Serializable
