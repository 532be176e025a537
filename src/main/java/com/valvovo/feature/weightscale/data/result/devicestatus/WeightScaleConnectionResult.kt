/*
 * Connection states reported for a weight scale; because the class is sealed, a when over it must
 * handle all four cases or use else.
 */
package com.valvovo.feature.weightscale.data.result.devicestatus

sealed class WeightScaleConnectionResult {
    data object Connected : WeightScaleConnectionResult()
    data object Disconnected : WeightScaleConnectionResult()
    data object PermissionRequired : WeightScaleConnectionResult()
    /**
     * Only this case carries detail, as a plain string message.
     */
    data class Error(val error: String) : WeightScaleConnectionResult()
}
