/*
 * Gson model of one option on an ordered product: the option name, its chosen item, quantity,
 * price and reference id.
 */
package com.valvovo.feature.pickme.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class PickMeOrderOption(
    @SerializedName("option_name")
    val optionName: String,

    @SerializedName("option_item_name")
    val optionItemName: String,

    @SerializedName("option_item_qty")
    val optionItemQty: Int,

    @SerializedName("option_item_price")
    val optionItemPrice: String,

    @SerializedName("option_ref_id")
    val optionRefId: String
)
