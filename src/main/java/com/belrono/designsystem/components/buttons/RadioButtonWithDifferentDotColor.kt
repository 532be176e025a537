/*
 * Draws a radio button on a Canvas as an outlined ring plus a filled centre dot whose radius
 * animates over 100 ms as selected changes. The ring and dot colours come separately from colors,
 * based on enabled and selected. When onClick is non-null, the canvas gets radio-button selectable
 * semantics, an unbounded ripple and a minimum touch size. With null onClick it is only drawn and
 * handles no clicks.
 */
package com.belrono.designsystem.components.buttons

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

private const val RADIO_ANIMATION_DURATION = 100
private val RADIO_BUTTON_RIPPLE_RADIUS = 26.dp
private val RADIO_BUTTON_PADDING = 2.dp
private val RADIO_BUTTON_SIZE = 24.dp
private val RADIO_RADIUS = RADIO_BUTTON_SIZE / 2f
private val RADIO_BUTTON_DOT_SIZE = 14.dp
private val RADIO_STROKE_WIDTH = 1.25.dp

@Suppress("LongMethod", "MagicNumber")
@Composable
fun RadioButtonWitDifferentDotColor(
    selected: Boolean,
    onClick: (() -> Unit)?,
    colors: RadioButtonColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Targets a 7dp radius (half of 14dp) when selected and 0 otherwise, so the dot grows in and
    // shrinks out.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) RADIO_BUTTON_DOT_SIZE / 2f else 0.dp,
        animationSpec = tween(durationMillis = RADIO_ANIMATION_DURATION),
        label = ""
    )

    val radioColor = colors.radioColor(enabled, selected)
    val dotColor = colors.dotColor(enabled, selected)

    val selectableModifier =
        if (onClick != null) {
            // Remembered so the same ripple is reused across recompositions.
            val indication =
                remember { ripple(bounded = false, radius = RADIO_BUTTON_RIPPLE_RADIUS) }

            Modifier.selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick
            )
        } else {
            Modifier
        }

    // Touch size and the click area come before padding and the fixed 24dp size, so the clickable
    // region can be larger than the drawn circle, which wrapContentSize centres.
    Canvas(
        modifier
            .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(RADIO_BUTTON_PADDING)
            .requiredSize(RADIO_BUTTON_SIZE)
    ) {
        val strokeWidth = RADIO_STROKE_WIDTH.toPx()

        // The radius is inset by half the stroke, 12 - 0.625 = 11.375dp, so the 1.25dp stroke
        // stays inside the 24dp box.
        drawCircle(
            radioColor.value,
            RADIO_RADIUS.toPx() - strokeWidth / 2,
            style = Stroke(strokeWidth),
        )

        // Skips the dot once the animation has settled at 0, that is, when unselected.
        if (dotRadius.value > 0.dp) {
            // Also reduced by half the stroke, giving 7 - 0.625 = 6.375dp when fully selected.
            drawCircle(
                dotColor.value,
                dotRadius.value.toPx() - strokeWidth / 2,
                style = Fill
            )
        }
    }
}
