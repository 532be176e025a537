/*
 * Carries four non-null strings for a form validation request, and its SerializedName annotations
 * give the keys Gson uses.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

data class FormValidationRequest(
    @SerializedName("action") val action: String,
    @SerializedName("key_id") val keyId: String,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("validation_required_data") val validationRequiredData: String
)
