/*
 * One feature entry parsed by Gson from the JSON code and value fields; either field may be null.
 */
package com.valvovo.feature.apiFeaturesControll.data.model.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class APIFeature(
    @Expose
    @SerializedName("code")
    val featureKey: String?,

    @Expose
    @SerializedName("value")
    val featureValue: Int?
)
