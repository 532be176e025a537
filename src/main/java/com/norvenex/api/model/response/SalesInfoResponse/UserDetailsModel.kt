/*
 * Carries the customer, portal and terminal details from a sales-info JSON response, with each
 * property bound to its JSON key by @SerializedName; Serializable lets the whole object be passed
 * as one value.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * terminalNumber is the only parameter with no default, so Kotlin callers must always supply it;
 * decimalPlace falls back to 0 and the other strings to null.
 */
data class UserDetailsModel(
    @SerializedName("business_name")
    @Expose
    val businessName: String? = null,

    @SerializedName("customer_name")
    @Expose
    val customerName: String? = null,

    @SerializedName("customer_addres")
    @Expose
    val customerAddres: String? = null,

    @SerializedName("customer_email")
    @Expose
    val customerEmail: String? = null,

    @SerializedName("customer_phone")
    @Expose
    val customerPhone: String? = null,

    @SerializedName("portal_username")
    @Expose
    val portalUsername: String? = null,

    @SerializedName("portal_url")
    @Expose
    val portalUrl: String? = null,

    @SerializedName("country")
    @Expose
    val country: String? = null,

    @SerializedName("terminal_number")
    @Expose
    val terminalNumber: String,

    @SerializedName("terminal_name")
    @Expose
    val terminalName: String? = null,

    @SerializedName("decimal_place")
    @Expose
    val decimalPlace: Int = 0
) : Serializable
