/*
 * Holds the parsed reply to a replace-POS request; Gson fills each property from the JSON key
 * named in its SerializedName, including the nested max-id and token objects.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class ReplacePosResponse(

    @SerializedName("Status") val status: String,
    @SerializedName("device_id") val deviceId: Int,
    @SerializedName("license") val license: String,
    @SerializedName("web_registration") val webRegistration: Int,
    @SerializedName("invoice_id") val invoiceId: InvoiceId? = null,
    @SerializedName("app_key") val appKey: String,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("max_ids") val maxIds: ReplacePosMaxIds,
    @SerializedName("token") val token: ReplacePosResponseToken,
    @SerializedName("legacy_token") val legacyToken: String,
    @SerializedName("admin_password") val adminPassword: String
)
