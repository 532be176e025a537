/*
 * Result of saving a weight scale device: success, or a failure carrying the isExisting flag.
 */
package com.valvovo.feature.weightscale.data.result.devicestatus

sealed class SaveDeviceWeightScaleResult {
    data object Success : SaveDeviceWeightScaleResult()
    data class Failure(val isExisting: Boolean) : SaveDeviceWeightScaleResult()
}
