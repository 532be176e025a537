/*
 * A shop and its POS entries, read from keys matching the property names.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

data class Shop(
    val shop_id: Int,
    val shop_name: String,
    val shop_status: Int,
    val pos_list: List<Pos>
)
