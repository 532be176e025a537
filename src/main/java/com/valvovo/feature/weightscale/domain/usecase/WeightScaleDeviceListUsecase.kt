/*
 * Reads the saved scale devices and starts the connection check, passing both straight through to
 * the concrete repository.
 */
package com.valvovo.feature.weightscale.domain.usecase

import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl
import javax.inject.Inject

class WeightScaleDeviceListUsecase @Inject constructor(
    private val weightScaleRepository: WeightScaleRepositoryImpl
) {

    private val TAG = javaClass.simpleName

    suspend fun getSavedWeightScales(): List<WeightScaleDevice> {

        return weightScaleRepository.getSavedWeightScales()
    }

    /**
     * Only calls the repository's checkAndConnect.
     */
    suspend fun checkAndConnectToZebra() {
        weightScaleRepository.checkAndConnect()
    }
}
