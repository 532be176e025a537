/*
 * Gson envelope whose data key holds the feature list and its hash.
 */
package com.valvovo.feature.apiFeaturesControll.data.model.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class APIFeatureWrapper(

    @Expose
    @SerializedName("data")
    val data: APIFeatureResponse
)
