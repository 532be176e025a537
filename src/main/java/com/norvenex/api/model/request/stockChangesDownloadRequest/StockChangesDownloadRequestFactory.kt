/*
 * Builds stock-change download requests through static methods callable from Java, each setting
 * exactly one optional filter, so the request's field map carries either location_id or
 * stock_records_ids, never both.
 */
package com.norvenex.api.model.request.stockChangesDownloadRequest

object StockChangesDownloadRequestFactory {
    // Request with only locationId set
    @JvmStatic
    fun withLocation(action: String, keyId: String, locationId: String): StockChangesDownloadRequest {
        return StockChangesDownloadRequest(
            action = action,
            keyId = keyId,
            locationId = locationId
        )
    }

    // Request with only stockRecordsIds set
    @JvmStatic
    fun withStockRecords(action: String, keyId: String, stockRecordsIds: String): StockChangesDownloadRequest {
        return StockChangesDownloadRequest(
            action = action,
            keyId = keyId,
            stockRecordsIds = stockRecordsIds
        )
    }
}
