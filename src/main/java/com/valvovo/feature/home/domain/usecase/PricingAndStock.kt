/*
 * A mutable holder for formatted quantity, cost and price text, plus flags for showing stock and
 * dual prices.
 */
package com.valvovo.feature.home.domain.usecase

data class PricingAndStock(
    var showStockWrapper: Boolean = false,
    var showDualPrice: Boolean = false,
    var quantity: String = "",
    var itemCost: String = "",
    var itemPrice: String = "",
    var dualItemPrice: String = "",
    var cashPriceName: String = "",
    var cardPriceName: String = ""
)
