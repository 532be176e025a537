/*
 * Flattens a stock adjustment request into a string map keyed by the same names its annotations
 * use.
 */
@file:JvmName("StockAdjustmentRequestModelKt")

package com.norvenex.api.model.request

/**
 * The keys repeat the SerializedName literals by hand, so renaming a key means changing both
 * places.
 */
fun StockAdjustmentRequestModel.toFieldMap(): Map<String, String> = mapOf(
    "action" to action,
    "key_id" to keyId,
    "location_id" to locationId,
    "user_name" to userName,
    "transaction_date" to transactionDate,
    "transaction_id" to transactionID,
    "app_version" to appVersion,
    "stock_header" to stockHeader,
    "stock_items" to stockItems,
)
