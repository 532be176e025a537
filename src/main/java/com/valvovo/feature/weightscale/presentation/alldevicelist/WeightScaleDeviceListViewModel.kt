/*
 * Holds the list of saved weight scale devices for the UI and lets the UI start a connection
 * check. Both calls run the use case in viewModelScope, so any work still running stops when the
 * ViewModel is cleared.
 */
package com.valvovo.feature.weightscale.presentation.alldevicelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import com.valvovo.feature.weightscale.domain.usecase.WeightScaleDeviceListUsecase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WeightScaleDeviceListViewModel @Inject constructor(
    private val weightScaleDeviceListUsecase: WeightScaleDeviceListUsecase
) : ViewModel() {
    /**
     * The list starts empty, so collectors see an empty list until the first
     * getSavedExternalScannerScales call completes.
     */
    private val _savedExternalScaleScannerList = MutableStateFlow<List<WeightScaleDevice>>(emptyList())
    val savedExternalScaleScannerList: StateFlow<List<WeightScaleDevice>> = _savedExternalScaleScannerList.asStateFlow()
    /**
     * Nothing is loaded until this is called, and each call replaces the whole list with the use
     * case result.
     */
    fun getSavedExternalScannerScales(){
        viewModelScope.launch {
            _savedExternalScaleScannerList.value = weightScaleDeviceListUsecase.getSavedWeightScales()
        }
    }
    /**
     * No outcome is exposed to the UI, so callers can't observe success or failure.
     */
    fun checkAndConnectToZebra(){
        viewModelScope.launch {
            weightScaleDeviceListUsecase.checkAndConnectToZebra()
        }
    }
}
