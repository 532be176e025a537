/*
 * Passes add, delete and name-lookup requests for saved scale devices, plus the connection check,
 * straight to the concrete repository class rather than the interface, adding no logic of its own.
 */
package com.valvovo.feature.weightscale.domain.usecase

import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl
import javax.inject.Inject

class SaveDeviceWeightScaleUsecase @Inject constructor(
    private val weightScaleRepository: WeightScaleRepositoryImpl
) {

    private val TAG = javaClass.simpleName

    suspend fun deleteWeightScale(weightScaleDevice: WeightScaleDevice) {
        weightScaleRepository.deleteWeightScale(weightScaleDevice)
    }

    suspend fun isExistingWeightScale(name: String): Boolean {
        return weightScaleRepository.isExistingWeightScale(name)
    }

    suspend fun addWeightScale(externalScaleScaleDevice: WeightScaleDevice) {
        weightScaleRepository.addWeightScale(externalScaleScaleDevice)
    }

    /**
     * Forwards only to the repository's checkAndConnect, the same call the other use cases make.
     */
    suspend fun checkAndConnectToZebra() {
        weightScaleRepository.checkAndConnect()
    }
}
