/*
 * Barcode stream outcome: a received barcode string, or an error carrying no details.
 */
package com.valvovo.feature.weightscale.data.result.barcode

sealed class BarcodeStreamResult {
    data class BarcodeReceived(val barcode: String) : BarcodeStreamResult()
    data object Error : BarcodeStreamResult()
}
