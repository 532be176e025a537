/*
 * Gson response carrying a list of table ids under table_ids.
 */
package com.valvovo.feature.pickme.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class PickMeOrderStatusResponse(
    @SerializedName("table_ids")
    val tableIds: List<Int>
)
