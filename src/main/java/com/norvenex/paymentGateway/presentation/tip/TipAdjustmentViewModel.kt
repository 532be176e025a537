/*
 * Loads the tip-adjustable payment gateway transactions for an invoice, and runs a tip adjustment
 * on one of them. getData sets loading and error flags around the fetch and publishes the filtered
 * list through uiState. addTip first initializes the gateway service for the transaction's device,
 * then passes the executor a PaymentCallback. When that callback's onResult fires, a separate IO
 * scope looks up the gateway, saves an ADJUST log entry and, on SUCCESS, a tip transaction, then
 * reports the outcome on the main thread.
 */
package com.norvenex.paymentGateway.presentation.tip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.Receipt1
import com.norvenex.paymentGateway.JsonUtils
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.usecase.tip.TipAdjustmentUiState
import com.norvenex.paymentGateway.domain.usecase.tip.TipAdjustmentUseCase
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.util.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TipAdjustmentViewModel(
    private val useCases : TipAdjustmentUseCase = ServiceLocator.pgTipAdjustmentUseCase
) : ViewModel() {

    /**
     * Only this class writes the state. Observers get the read-only view below, and each update
     * replaces the whole TipAdjustmentUiState copy.
     */
    private val _uiState = MutableStateFlow(TipAdjustmentUiState())
    val uiState: StateFlow<TipAdjustmentUiState> = _uiState.asStateFlow()

    // Only transactions of these PG codes support tip adjustment
    val targetPgCodes: Set<String> = setOf("PAX")

    fun getData(invoiceNumber: String) {
        viewModelScope.launch {
            // Clears any earlier error and marks loading before the fetch, so a retry does not
            // keep showing a stale message.
            _uiState.update { it.copy(isLoading = true, error = null) }
            runCatching {
                // runCatching captures any exception from the lookup and stores it in the error
                // field. A transaction whose pgCode is not PAX is dropped from the list.
                useCases.pgTransByInvoiceNumber(invoiceNumber).filter { it.pgCode in targetPgCodes }
            }.onSuccess { transactions ->
                _uiState.update { it.copy(isLoading = false, error = null, paymentGatewayLog = transactions) }
            }.onFailure { throwable ->
                _uiState.update { it.copy(isLoading = false, error = throwable.message) }
            }
        }
    }

    fun addTip(transactionLog: PaymentGatewayLog, tipAmount: Double, receipt1: Receipt1, cashierName: String, resultCallback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val callback = object : PaymentCallback {
                override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
                    // onResult is not a suspend function, so it starts its own scope on
                    // Dispatchers.IO for the lookup and database work. That scope is cancelled at
                    // the end of each path.
                    val job = SupervisorJob()
                    val bgScope = CoroutineScope(job + Dispatchers.IO)

                    bgScope.launch {
                        val gateway =
                            ServiceLocator.pgRefundUseCase.paymentGatewayByDeviceID(transactionLog.pgDeviceId)
                        val callBackParams = JsonUtils.createJson(
                            "tipAmount" to tipAmount,
                            "paymentGateway" to gateway,
                            "mainInvoiceNumber" to receipt1.mainInvoiceNumber,
                            "cashierName" to cashierName
                        )
                        val responseTime = Utility.getDateTime()

                        // Without a gateway record nothing is saved, and the caller is told the
                        // adjustment failed, even when status is SUCCESS.
                        if(gateway == null) {
                            withContext(Dispatchers.Main) {
                                resultCallback(false)
                            }
                            bgScope.cancel()
                            return@launch
                        }

                        // Save ADJUST DB entry
                        ServiceLocator.pgPaymentUseCase.savePaymentTransactionLogs(
                            status,
                            gateway,
                            null,
                            paymentResult,
                            receipt1.mainInvoiceNumber,
                            cashierName,
                            callBackParams,
                            responseTime,
                            "ADJUST",
                            "AFTER",
                            transactionLog
                        )

                        // Only the exact string SUCCESS counts as success. The ADJUST entry above
                        // is saved in either case.
                        val isAdjustSuccess = status == "SUCCESS"

                        // Save TIP Transaction if adjust was successful
                        if (isAdjustSuccess) {
                            ServiceLocator.pgPaymentUseCase.saveTipTransaction(
                                cashierName,
                                receipt1.mainInvoiceNumber,
                                gateway,
                                null,
                                paymentResult,
                                "AFTER",
                                receipt1,
                                transactionLog
                            )
                        }

                        // Notify result
                        withContext(Dispatchers.Main) {
                            // Delivered on the main thread, so the caller can update UI from
                            // resultCallback.
                            resultCallback(isAdjustSuccess)
                        }

                        bgScope.cancel()
                    }
                }
            }
            var isSuccess = false
            // A null device id is passed as an empty string.
            val initData = ServiceLocator.configPaymentGatewayUseCases.initializePGService(transactionLog.pgDeviceId ?: "")

            // initializePGService returns a map. The tip executor runs only when that map has a
            // SUCCESS key; otherwise isSuccess stays false.
            if (initData.containsKey("SUCCESS")) {
                isSuccess = ServiceLocator.pgTipAdjustmentUseCase.tipAdjustPGExecutor(transactionLog, tipAmount, callback)
            }
            // False here covers both a failed init and an executor call that returned false. When
            // the executor returns true, the outcome arrives only through the callback's onResult.
            if(!isSuccess) {
                withContext(Dispatchers.Main) {
                    resultCallback(false)
                }
            }
        }
    }
}
