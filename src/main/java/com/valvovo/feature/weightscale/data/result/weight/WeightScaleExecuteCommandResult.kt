/*
 * Outcome of executing a weight scale command, with Disable as a third dataless case beside
 * success and failure.
 */
package com.valvovo.feature.weightscale.data.result.weight

sealed class WeightScaleExecuteCommandResult {
    data object Success : WeightScaleExecuteCommandResult()
    data object Failure : WeightScaleExecuteCommandResult()
    data object Disable : WeightScaleExecuteCommandResult()
}
