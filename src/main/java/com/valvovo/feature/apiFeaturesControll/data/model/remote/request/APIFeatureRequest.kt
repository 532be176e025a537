/*
 * Gson request body that carries a single hash code under the JSON key hash_code.
 */
package com.valvovo.feature.apiFeaturesControll.data.model.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class APIFeatureRequest(
    @Expose
    @SerializedName("hash_code")
    val hashCode: String
)
