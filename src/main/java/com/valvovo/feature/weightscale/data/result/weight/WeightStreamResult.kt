/*
 * Weight stream readings; WeightReceived keeps the weight as a String, not a number, so consumers
 * must parse it.
 */
package com.valvovo.feature.weightscale.data.result.weight

sealed class WeightStreamResult {
    data class WeightReceived(val weight: String) : WeightStreamResult()
    /**
     * Unstable and Disable carry no value, so each is a single shared instance.
     */
    data object Unstable : WeightStreamResult()
    data object Disable : WeightStreamResult()
    data class Error(val error: String) : WeightStreamResult()
}
