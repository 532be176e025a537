/*
 * Keeps the scanner screen's flash and camera-side flags in one StateFlow, exposed to views as
 * LiveData; each method swaps in a copy with one flag changed.
 */
package com.valvovo.core.util.barcodescanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DraneTiaBarcodeScannerViewModel : ViewModel() {

    private val _scannerUiState = MutableStateFlow(ScannerUiState())
    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    val scannerUiState: LiveData<ScannerUiState> = _scannerUiState.asLiveData()

    fun setFlashLightState(flashState: Boolean) {
        _scannerUiState.update {
            it.copy(flashState = flashState)
        }
    }

    fun toggleFlashLight() {
        _scannerUiState.update {
            it.copy(flashState = !_scannerUiState.value.flashState)
        }
    }

    /**
     * Flips the camera side, starting from false.
     */
    fun toggleCamera(){
        _scannerUiState.update {
            it.copy(cameraSideState = !_scannerUiState.value.cameraSideState)
        }
    }

}
