/*
 * Holds one activation key record that Gson maps from snake_case JSON names; Java serialization
 * can carry the whole object.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, so missing JSON keys stay null, and the dates remain unparsed
 * strings.
 */
data class ActivationKeyModel(
    @Expose
    @SerializedName("key_id")
    val keyId: String? = null,
    @Expose
    @SerializedName("app_key")
    val appKey: String? = null,
    @Expose
    @SerializedName("start_date")
    val startDate: String? = null,
    @Expose
    @SerializedName("end_date")
    val endDate: String? = null,
): Serializable
