/*
 * Outcomes of a device data request: Success carries the model, and Failure carries a string
 * resource id to show the user.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.DeviceDataModel

sealed class DeviceDataResult {
    data class Success(val deviceData: DeviceDataModel) : DeviceDataResult()
    data object Unauthorized : DeviceDataResult()
    data object NoInternet : DeviceDataResult()
    data class Failure(val resId: Int) : DeviceDataResult()
}
