/*
 * Broadcasts scanned barcodes and scale connection results to any collectors, exposing each
 * MutableSharedFlow only as a read-only SharedFlow so outside code can collect but not emit.
 */
package com.valvovo.feature.weightscale.domain.deviceeventstream

import com.valvovo.feature.weightscale.data.model.Barcode
import com.valvovo.feature.weightscale.data.result.devicestatus.WeightScaleConnectionResult
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class WeightScaleDeviceEventDispatcher {

    private val _barcodeStream =
        MutableSharedFlow<Barcode>()

    val barcodeStream: SharedFlow<Barcode> =
        _barcodeStream.asSharedFlow()

    private val _connectionStatus =
        MutableSharedFlow<WeightScaleConnectionResult>()

    val connectionStatus: SharedFlow<WeightScaleConnectionResult> =
        _connectionStatus.asSharedFlow()

    /**
     * These flows use default settings, so there is no replay and no buffer: emit suspends until
     * every active collector takes the value, and a value emitted with no collector is lost.
     */
    suspend fun emitBarcode(barcode: Barcode) {
        _barcodeStream.emit(barcode)
    }

    suspend fun emitConnectionStatus(
        connectionResult: WeightScaleConnectionResult
    ) {
        _connectionStatus.emit(connectionResult)
    }
}
