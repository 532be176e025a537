/*
 * The outcome of a stock transfer id request: an error message, the generated id, or None, which
 * carries no data.
 */
package com.valvovo.feature.home.data.repository.model

sealed class GenerateStockTransferIdAPIResult {
    data class GenerateError(val error:String): GenerateStockTransferIdAPIResult()
    data class GenerateSuccess(val stockTransferId: String): GenerateStockTransferIdAPIResult()
    data object None: GenerateStockTransferIdAPIResult()
}
