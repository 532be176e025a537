/*
 * Drives a payment gateway setup screen. loadPGConfig fills the exposed UI state from a stored
 * gateway, uses per-gateway defaults for blank address fields, and records the gateway code,
 * device ID and API settings in read-only properties. saveTerminal, forgetDevice and batchClose
 * each read those properties, so loadPGConfig has to run first or they work on empty strings.
 * Every action runs on viewModelScope. saveTerminal reports progress and errors through the state
 * flow, while batch close results reach a PaymentCallback that writes transaction logs.
 */
package com.norvenex.paymentGateway.presentation.pgSetup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvenex.paymentGateway.JsonUtils
import com.norvenex.paymentGateway.PayableConfig
import com.norvenex.paymentGateway.decodeGatewayConfig
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.paymentGateway.domain.usecase.settings.ConfigPGUseCase
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.utils.ValidationUtils
import com.norvenex.util.Utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SetupPaymentGatewayViewModel(
    private val useCases: ConfigPGUseCase = ServiceLocator.configPaymentGatewayUseCases
) : ViewModel() {

    /**
     * Kept private so the UI observes only the read-only uiState; every change goes through
     * update, which applies each copy atomically.
     */
    private val _uiState = MutableStateFlow(SetupPGUiState())
    val uiState: StateFlow<SetupPGUiState> = _uiState.asStateFlow()

    /**
     * Set only by loadPGConfig; a null gateway resets all three to empty strings.
     */
    var pgCode: String = ""
        private set
    var pgDeviceID: String = ""
        private set
    var pgAPISettings: String = ""
        private set

    fun loadPGConfig(pg: ConfiguredPaymentGateway?) {
        pgCode = pg?.pgCode ?: ""
        pgDeviceID = pg?.pgId ?: ""
        pgAPISettings = pg?.apiSettings ?: ""

        // Defaults apply only when the stored value is blank; a gateway code outside these
        // branches gets an empty port and an empty default IP.
        val defaultPort = when (pgCode) {
            "WALLEE" -> "50000"
            "PAX" -> "10009"
            "PAIDCHAIN" -> "8080"
            else -> ""
        }
        val defaultIp = when (pgCode) {
            "WALLEE" -> "192.168.1.100"
            "PAYABLE" -> {
                val config = decodeGatewayConfig(pg?.apiSettings, "payable_semit_integrated_mode") as? PayableConfig
                if (config?.connectionType == "LAN") "192.168.1.100" else ""
            }
            "PAX" -> "192.168.1.100"
            "PAIDCHAIN" -> "10.0.0.10"
            else -> ""
        }
        val defaultProtocol = when (pgCode) {
            "PAX" -> "HTTP"
            "PAIDCHAIN" -> "HTTPS"
            else -> "HTTP"
        }

        // For PAYABLE the terminal flag is true only when the decoded connectionType is an empty
        // string; a null config or a missing type yields false. Other gateways use isPaymentDevice
        // == 1.
        val payableConnectionEnable = if (pgCode == "PAYABLE") {
            val config = decodeGatewayConfig(pg?.apiSettings, "payable_semit_integrated_mode") as? PayableConfig
            config?.connectionType?.isEmpty() == true
        } else {
            pg?.isPaymentDevice == 1
        }

        _uiState.update { it.copy(
            deviceName = pg?.deviceName ?: "",
            // Gateways without a default address show no IP at all
            ipAddress = (pg?.ipAddress?.takeIf { ip -> ip.isNotEmpty() } ?: defaultIp)
                .takeIf { defaultIp.isNotEmpty() } ?: "",
            port = pg?.port?.takeIf { p -> p.isNotEmpty() } ?: defaultPort,
            protocol = pg?.protocol?.takeIf { p -> p.isNotEmpty() } ?: defaultProtocol,
            isPaymentTerminal = payableConnectionEnable,
            isOfflinePayment = pg?.isOfflinePayment == 1,
            isAutoBatchEnabled = pg?.batchCloseStatus == 1,
            isTerminalEnabled = pg?.isTerminalConnectionEnable == 1
        ) }
    }

    fun saveTerminal(paymentTerminal: PaymentTerminal) {
        viewModelScope.launch {
            // Validation runs before isLoading is set, so an invalid IP only sets the error
            // message and no service call is made.
            if (ValidationUtils.isIpAddressRequired(pgCode, pgAPISettings) &&
                !ValidationUtils.isValidIP(paymentTerminal.ipAddress)
            ) {
                _uiState.update { it.copy(error = "Invalid IP address") }
                return@launch
            }

            _uiState.update { it.copy(isLoading = true, error = null) }

            // Any exception from initialization or saving, including the one thrown below, reaches
            // onFailure, which clears loading and shows its message.
            runCatching {
                val serviceResult = useCases.initializePGService(
                    paymentTerminal.deviceId,
                    paymentTerminal
                )
                // Initialization counts as successful only when the returned map has a "SUCCESS"
                // key; the terminal is saved only after that.
                if (!serviceResult.containsKey("SUCCESS")) {
                    throw Exception("Payment Gateway initialization failed")
                }
                useCases.savePaymentTerminal(paymentTerminal)
            }.onSuccess { saved ->
                _uiState.update { it.copy(isLoading = false, status = saved, error = null) }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun forgetDevice(
        paymentTerminal: PaymentTerminal,
        pgForgetType: Int,
        onResult: () -> Unit
    ) {
        // Forgets by the loaded pgDeviceID, not paymentTerminal.deviceId, then saves the terminal;
        // onResult runs only after both calls return, and no UI state is changed.
        viewModelScope.launch {
            useCases.forgetPaymentDevice(pgDeviceID, pgForgetType)
            useCases.savePaymentTerminal(paymentTerminal)
            onResult()
        }
    }

    fun batchClose(cashierName: String) {
        viewModelScope.launch {
            var pgInitStateDetails: PGResponseStateDetails? = null

            // pgInitStateDetails is assigned before the batch close starts, so the callback logs
            // it however soon it runs.
            val callback = object : PaymentCallback {
                override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
                    // Logging runs in its own scope on Dispatchers.IO, independent of
                    // viewModelScope, so it is not cancelled when this ViewModel is cleared.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        val pg = ServiceLocator.pgRefundUseCase.paymentGatewayByDeviceID(pgDeviceID)
                        val extraInfo = JsonUtils.createJson(
                            "paymentGateway" to pg,
                            "cashierName" to cashierName
                        )
                        val dateTime = Utility.getDateTime()

                        // extraInfo and dateTime are built before this check; when no gateway
                        // matches the device ID, nothing is logged and the batch-close status is
                        // not updated.
                        if (pg == null) return@launch

                        ServiceLocator.pgPaymentUseCase.savePaymentTransactionLogs(
                            status,
                            pg,
                            pgInitStateDetails,
                            paymentResult,
                            "",
                            cashierName,
                            extraInfo,
                            dateTime,
                            "BATCHCLOSE"
                        )

                        // Only a "SUCCESS" status marks the device's logs as batch closed; other
                        // statuses are just logged as "BATCHCLOSE" entries.
                        if (status == "SUCCESS") {
                            useCases.updateLogBatchClose(pgDeviceID)
                        }
                    }
                }
            }

            val serviceResult = useCases.initializePGService(pgDeviceID)
            // When initialization fails, batch close stops here without running and without
            // changing the UI state.
            if (!serviceResult.containsKey("SUCCESS")) return@launch

            // The "SUCCESS" value is cast to PGResponseStateDetails so the callback can log it as
            // the init state.
            serviceResult["SUCCESS"]?.let { pgInitStateDetails = it as PGResponseStateDetails }

            useCases.executeBatchClose(pgDeviceID, callback)
        }
    }
}
