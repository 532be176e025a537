/*
 * Declares the suspend operations for scale hardware: connecting, reacting to a granted
 * permission, reading a weight, and keeping a saved list of devices looked up by name or device
 * type.
 */
package com.valvovo.feature.weightscale.domain.repository

import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import com.valvovo.feature.weightscale.data.result.weight.WeightScaleExecuteCommandResult

interface WeightScaleRepository {

    suspend fun checkAndConnect()

    suspend fun handlePermissionGranted()

    /**
     * Implementations write the scale's raw XML reply into outXML, which
     * WeightScaleUsecase.readWeight parses only when the result is Success.
     */
    suspend fun readWeight(outXML: StringBuilder): WeightScaleExecuteCommandResult

    suspend fun hasExternalScanner(deviceType: String): Boolean

    suspend fun disableWeightScale(deviceType: String)

    suspend fun addWeightScale(device: WeightScaleDevice)

    suspend fun deleteWeightScale(device: WeightScaleDevice)

    suspend fun getSavedWeightScales(): List<WeightScaleDevice>

    suspend fun isExistingWeightScale(name: String): Boolean

    suspend fun getIpAddress(deviceType: String): String?
}
