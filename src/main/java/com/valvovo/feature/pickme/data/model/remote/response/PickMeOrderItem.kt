/*
 * Gson model of one ordered product in a PickMe order response, with its options nested as
 * PickMeOrderOption entries.
 */
package com.valvovo.feature.pickme.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class PickMeOrderItem(
    @SerializedName("pickme_product_id")
    val pickmeProductId: Int,

    @SerializedName("product_code")
    val productCode: String,

    @SerializedName("product_name")
    val productName: String,

    @SerializedName("product_qty")
    val productQty: Int,

    @SerializedName("product_total")
    val productTotal: String,

    @SerializedName("product_comment")
    val productComment: String?,

    @SerializedName("options")
    val options: List<PickMeOrderOption>
)
