/*
 * Carries one non-nullable list of ShopList entries as a single value.
 */
package com.norvenex.api.model.response

data class Data(
    val shopList: List<ShopList>
)
