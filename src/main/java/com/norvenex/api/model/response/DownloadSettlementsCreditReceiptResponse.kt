package com.norvenex.api.model.response

import com.norvenex.adapter.CreditSettlementAdapter

/**
 * Settlement history of one credit receipt, already mapped for the settlement screen, with the
 * receipt's remaining credit.
 */
class DownloadSettlementsCreditReceiptResponse {
    var creditSettlementAdapterList: ArrayList<CreditSettlementAdapter> = ArrayList()
    var invoiceCreditBalance: Double = 0.0
}
