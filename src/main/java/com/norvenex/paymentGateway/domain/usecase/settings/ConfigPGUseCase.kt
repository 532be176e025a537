/*
 * Bundles the settings use cases into one value, so a caller gets gateway listing, terminal
 * saving, service setup, batch close and device forgetting through a single dependency.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

data class ConfigPGUseCase(
    val getPaymentGateways: GetConfigPaymentGateways,
    val savePaymentTerminal: SavePaymentTerminal,
    val initializePGService: InitializePGService,
    val forgetPaymentDevice: ForgetPaymentDevice,
    val executeBatchClose: ExecuteBatchClose,
    val checkPendingTransactionForBatchClose: CheckPendingsForBatchClose,
    val updateLogBatchClose: UpdateLogBatchClose
)
