/*
 * Holds one shop's id, name, numeric status and PosList entries, none nullable.
 */
package com.norvenex.api.model.response

data class ShopList(
    val shopId: Long,
    val shopName: String,
    val shopStatus: Long,
    val posList: List<PosList>
)
