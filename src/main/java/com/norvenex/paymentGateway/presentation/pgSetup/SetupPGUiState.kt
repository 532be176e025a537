/*
 * Holds the payment gateway setup screen's state: device connection fields as nullable strings,
 * terminal flags, loading and error values, and a nullable status that defaults to false.
 */
package com.norvenex.paymentGateway.presentation.pgSetup

data class SetupPGUiState(
    val deviceName: String? = null,
    val ipAddress: String? = null,
    val port: String? = null,
    val protocol: String? = null,
    val isAutoBatchEnabled : Boolean = false,
    val isOfflinePayment : Boolean = false,
    val isPaymentTerminal : Boolean = false,
    val isTerminalEnabled : Boolean = false,
    val isLoading : Boolean = false,
    val error: String? = null,
    val status: Boolean? = false
)
