/*
 * Turns a radio button's enabled and selected flags into the colors of its ring and its dot. Each
 * call picks one of the five stored colors, then animates toward it over 100 ms while enabled or
 * returns it at once while disabled. Equality and hashing cover all five colors.
 */
package com.belrono.designsystem.components.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Default [RadioButtonColors] implementation.
 */
@Immutable
internal class DefaultRadioButtonColors(
    private val selectedColor: Color,
    private val selectedColorDot: Color,
    private val unselectedColor: Color,
    private val disabledColor: Color,
    private val disabledUnselectedColor: Color = disabledColor,
) : RadioButtonColors {
    @Composable
    override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
        // Order matters because the disabled checks come first: enabled=false, selected=true skips
        // the first branch and yields disabledColor, while enabled=true, selected=false yields
        // unselectedColor.
        val targetValue = when {
            !enabled && !selected -> disabledUnselectedColor
            !enabled -> disabledColor
            !selected -> unselectedColor
            else -> selectedColor
        }

        // When disabled, rememberUpdatedState hands back the new color immediately, with no
        // transition.
        return if (enabled) {
            animateColorAsState(targetValue, tween(durationMillis = 100), label = "")
        } else {
            rememberUpdatedState(targetValue)
        }
    }

    @Composable
    override fun dotColor(enabled: Boolean, selected: Boolean): State<Color> {
        // Only the enabled, selected case differs from radioColor by using selectedColorDot; every
        // other state shares the ring's colors.
        val targetValue = when {
            !enabled && !selected -> disabledUnselectedColor
            !enabled -> disabledColor
            !selected -> unselectedColor
            else -> selectedColorDot
        }

        return if (enabled) {
            animateColorAsState(targetValue, tween(durationMillis = 100), label = "")
        } else {
            rememberUpdatedState(targetValue)
        }
    }

    /**
     * Equality compares all the colors, so separate instances built from the same colors count as
     * equal. hashCode must use the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals this one.
        if (other == null || javaClass != other.javaClass) return false

        other as DefaultRadioButtonColors

        if (selectedColor != other.selectedColor) return false
        if (selectedColorDot != other.selectedColorDot) return false
        if (unselectedColor != other.unselectedColor) return false
        if (disabledColor != other.disabledColor) return false
        if (disabledUnselectedColor != other.disabledUnselectedColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same five colors that equals checks, multiplying by 31 before each, so
        // equal instances give equal hashes.
        var result = selectedColor.hashCode()
        result = 31 * result + selectedColorDot.hashCode()
        result = 31 * result + unselectedColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        result = 31 * result + disabledUnselectedColor.hashCode()
        return result
    }
}
