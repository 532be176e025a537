/*
 * Places content at an offset from the top-left corner, given as fractions of the maximum width
 * and height that the parent's constraints allow.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

@Composable
fun PositionedByPercentage(
    xPercentage: Float,
    yPercentage: Float = 0f,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Percentages are fractions, so 0.5 with a maxWidth of 200.dp gives 100.dp.
        val xOffset = maxWidth * xPercentage
        val yOffset = maxHeight * yPercentage

        // The offset lambda converts dp to whole pixels at layout time: 100.dp at density 2.625 is
        // 262.5 px, which rounds to 263.
        Box(
            modifier = Modifier.offset { IntOffset(x = xOffset.roundToPx(), y = yOffset.roundToPx()) },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
