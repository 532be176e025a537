/*
 * Gson model for the feature payload: a list of feature entries under list, plus a hash string
 * under hash.
 */
package com.valvovo.feature.apiFeaturesControll.data.model.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class APIFeatureResponse(

    @Expose
    @SerializedName("list")
    val featureList: List<APIFeature>,

    @Expose
    @SerializedName("hash")
    val featureHash: String
)
