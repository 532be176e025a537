package com.belrono.designsystem.components.buttons

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Contains default values used by [RadioButton].
 */
object RadioButtonDefaults {

    /**
     * Creates a [RadioButtonColors] that represents the default colors used in a [RadioButton].
     *
     * @param selectedColor the color to use for the radio button when it is in the selected state.
     * @param selectedColorDot the color to use for the radio button's dot when it is in the selected state.
     * @param unselectedColor the color to use for the radio button when it is in the unselected state.
     * @param disabledColor the color to use for the radio button when it is in the disabled state.
     * @param disabledUnselectedColor the color of a disabled radio button that is not selected.
     */
    @Composable
    @Suppress("ktlint:standard:backing-property-naming")
    fun colors(
        selectedColor: Color = MaterialTheme.colors.secondary,
        selectedColorDot: Color = MaterialTheme.colors.secondary,
        unselectedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
        disabledUnselectedColor: Color = disabledColor
    ): RadioButtonColors =
        remember(selectedColor, selectedColorDot, unselectedColor, disabledColor, disabledUnselectedColor) {
            // remember is keyed on all four colors, so the same instance is returned until one of
            // them changes. The defaults read MaterialTheme rather than TeyaTheme.
            DefaultRadioButtonColors(
                selectedColor = selectedColor,
                selectedColorDot = selectedColorDot,
                unselectedColor = unselectedColor,
                disabledColor = disabledColor,
                disabledUnselectedColor = disabledUnselectedColor
            )
        }
}
