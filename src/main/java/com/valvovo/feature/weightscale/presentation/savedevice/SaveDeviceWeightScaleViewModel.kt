/*
 * Saves and deletes weight scale devices through the use case, and reports the outcome of each
 * save as a one-shot event on a shared flow. Before saving, addWeightScale marks a device named
 * "Zebra" as having both a scanner and a scale, then looks up the name. A new device with a taken
 * name produces a duplicate failure. Otherwise the device is stored, Success is emitted, and a
 * connection check follows. Deletes emit no event.
 */
package com.valvovo.feature.weightscale.presentation.savedevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import com.valvovo.feature.weightscale.data.result.devicestatus.SaveDeviceWeightScaleResult
import com.valvovo.feature.weightscale.domain.usecase.SaveDeviceWeightScaleUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SaveDeviceWeightScaleViewModel @Inject constructor(
    private val saveDeviceWeightScaleUsecase: SaveDeviceWeightScaleUsecase,
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nobody collects is lost, and emit suspends
     * until every current collector has received it.
     */
    private val _saveDeviceWeightScaleResult = MutableSharedFlow<SaveDeviceWeightScaleResult>()
    val saveDeviceWeightScaleResult: SharedFlow<SaveDeviceWeightScaleResult> = _saveDeviceWeightScaleResult.asSharedFlow()

    fun deleteWeightScale(weightScaleDevice: WeightScaleDevice) {
        viewModelScope.launch {
            saveDeviceWeightScaleUsecase.deleteWeightScale(weightScaleDevice)
        }
    }

    fun addWeightScale(weightScaleDevice: WeightScaleDevice) {
        // The match is exact and case-sensitive, and it changes the caller's object before the
        // save runs, so the flags stay set even if the save is rejected.
        if (weightScaleDevice.name == "Zebra") {
            weightScaleDevice.scannerAvailable = 1
            weightScaleDevice.scaleAvailable = 1
        }
        viewModelScope.launch {
            val isExisting = saveDeviceWeightScaleUsecase.isExistingWeightScale(weightScaleDevice.name ?: "")
            // A duplicate is reported only for a new device (id == 0)
            if (weightScaleDevice.id == 0 && isExisting) {
                // Nothing is stored in this case, while an existing device (non-zero id) whose
                // name matches falls through and is saved again.
                _saveDeviceWeightScaleResult.emit(SaveDeviceWeightScaleResult.Failure(true))
            } else {
                saveDeviceWeightScaleUsecase.addWeightScale(weightScaleDevice)
                _saveDeviceWeightScaleResult.emit(SaveDeviceWeightScaleResult.Success)
                // This runs only after Success has reached the collectors, since emit suspends
                // until then.
                saveDeviceWeightScaleUsecase.checkAndConnectToZebra()
            }
        }
    }
}
