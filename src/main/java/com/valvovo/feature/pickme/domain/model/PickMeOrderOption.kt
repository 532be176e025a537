/*
 * Describes one order item option; every field is nullable and the price is text.
 */
package com.valvovo.feature.pickme.domain.model

data class PickMeOrderOption(
    val optionName: String?,
    val optionItemName: String?,
    val optionItemQty: Int?,
    val optionItemPrice: String?,
    val optionRefId: String?
)
