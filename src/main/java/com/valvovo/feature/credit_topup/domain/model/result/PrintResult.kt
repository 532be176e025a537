/*
 * Receipt print outcomes: success or error, each with a message, or printer not connected.
 */
package com.valvovo.feature.credit_topup.domain.model.result

sealed class PrintResult {
    data class Success(val message: String) : PrintResult()
    data class Error(val message: String) : PrintResult()
    data object PrinterNotConnected : PrintResult()
}
