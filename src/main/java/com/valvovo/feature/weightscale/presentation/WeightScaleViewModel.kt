/*
 * Connects to a weight scale and turns its events into LiveData for the UI. onResume and
 * onPermissionGranted each run a use-case step first and then start two collectors on the
 * dispatcher's barcode and connection streams. A guard keeps only one pair of collectors running.
 * Weight polling runs on its own: startReadingWeights launches a loop that reads once per
 * interval, and the loop ends through stopReadingWeights, onDetached, or a Disable result.
 */
package com.valvovo.feature.weightscale.presentation

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvovo.feature.weightscale.data.result.barcode.BarcodeStreamResult
import com.valvovo.feature.weightscale.data.result.devicestatus.WeightScaleConnectionResult
import com.valvovo.feature.weightscale.data.result.weight.WeightStreamResult
import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher
import com.valvovo.feature.weightscale.domain.usecase.WeightScaleUsecase

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WeightScaleViewModel @Inject constructor(
    private val weightScaleUsecase: WeightScaleUsecase,
    private val weightScaleDeviceEventDispatcher: WeightScaleDeviceEventDispatcher
) : ViewModel(){
    private val TAG = this::class.java.simpleName

    private val _isWeightScaleConnected = MutableLiveData<Boolean>()
    val isWeightScaleConnected: LiveData<Boolean> = _isWeightScaleConnected

    private val _barcodeStreamResult = MutableLiveData<BarcodeStreamResult>()
    val barcodeStreamResult: LiveData<BarcodeStreamResult> = _barcodeStreamResult


    // weight reading
    private val _weightStreamResult = MutableLiveData<WeightStreamResult>()
    val weightStreamResult: LiveData<WeightStreamResult> = _weightStreamResult
    /**
     * The delay starts after each read returns, so the time between reads is the read time plus
     * 1000 ms. A read taking 200 ms gives about 1.2 s between reads.
     */
    private val weightReadIntervalMs = 1000L // read every 1 second
    private var weightReadJob: Job? = null

    private var barcodeReadJob: Job? = null
    private var deviceConnectionJob: Job? = null

    fun onResume(){
        // check connection with the weight scale
        viewModelScope.launch {
            // The connection check finishes before the collectors start, because both run in the
            // same coroutine.
            weightScaleUsecase.checkAndConnectToZebra()
            // start event collection
            collectFromWeightScaleEventDispatcher("Zebra")
        }
    }

    fun onPermissionGranted(){
        viewModelScope.launch {
            weightScaleUsecase.handlePermissionGranted()
            // start event collection
            collectFromWeightScaleEventDispatcher("Zebra")
        }
    }

    /**
     * Only weight polling stops here. The barcode and connection collectors keep running until
     * viewModelScope is cancelled.
     */
    fun onDetached(){
        stopReadingWeights()
    }

    private fun collectFromWeightScaleEventDispatcher(deviceType: String) {
        // The two jobs are launched together, so one active job means the pair is already
        // collecting. Repeated onResume calls therefore do not add duplicate collectors.
        if (barcodeReadJob?.isActive == true || deviceConnectionJob?.isActive == true) return
        barcodeReadJob = viewModelScope.launch {
            weightScaleDeviceEventDispatcher.barcodeStream.collect { barcode ->
                if(weightScaleUsecase.hasExternalScanner(deviceType)){
                    // Barcode bytes are decoded as UTF-8 and posted only when the use case reports
                    // an external scanner for this device type. Otherwise the barcode is dropped.
                    _barcodeStreamResult.postValue(BarcodeStreamResult.BarcodeReceived(String(barcode.barcodeData, Charsets.UTF_8)))
                }
            }
        }

        deviceConnectionJob = viewModelScope.launch {
            weightScaleDeviceEventDispatcher.connectionStatus.collect { status ->
                when(status){
                    is WeightScaleConnectionResult.Connected -> {
                        _isWeightScaleConnected.postValue(true)
                    }
                    is WeightScaleConnectionResult.Disconnected -> {
                        _isWeightScaleConnected.postValue(false)
                    }
                    is WeightScaleConnectionResult.Error -> {
                        // An error is shown to observers the same way as a disconnect.
                        _isWeightScaleConnected.postValue(false)
                    }
                    WeightScaleConnectionResult.PermissionRequired -> TODO()
                }
            }
        }
    }

    // ====================================================================
    // Weight Reading Functions
    // ====================================================================

    fun startReadingWeights() {
        // This guard stops a second polling loop from starting while one is active.
        if (weightReadJob?.isActive == true) return

        weightReadJob = viewModelScope.launch {
            Log.d(TAG, "Started reading weights.")

            while (isActive) {
                readWeight()
                delay(weightReadIntervalMs)
            }
        }
    }

    private suspend fun readWeight() {
        val result = weightScaleUsecase.readWeight()
        Log.d(TAG, "Weight read result: $result")
        when (result) {
            is WeightStreamResult.WeightReceived -> _weightStreamResult.postValue(WeightStreamResult.WeightReceived(result.weight))
            is WeightStreamResult.Error -> _weightStreamResult.postValue(result)
            WeightStreamResult.Disable -> {
                Log.d(TAG, "No external weight scale configured. Stopping weight reading.")
                // This cancels the job that is running this very loop. The next delay then throws
                // a cancellation, so no further read happens.
                stopReadingWeights()
            }
            WeightStreamResult.Unstable -> TODO()
        }
    }

    fun stopReadingWeights() {
        weightReadJob?.cancel()
        // Clearing the reference lets a later startReadingWeights launch a new loop.
        weightReadJob = null
        Log.d(TAG, "Stopped reading weights.")
    }



}
