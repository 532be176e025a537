package com.belrono.designsystem.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by a radio button in different states.
 *
 * See [RadioButtonDefaults.colors] for the default implementation that follows Material
 * specifications.
 */
@Stable
interface RadioButtonColors {
    /**
     * Represents the color used for the radio's selection button, depending on [enabled]
     * and [selected].
     *
     * @param enabled whether the radio button is enabled
     * @param selected whether the radio button is selected
     */
    @Composable
    fun radioColor(enabled: Boolean, selected: Boolean): State<Color>

    /**
     * Represents the color used for the radio's dot, depending on [enabled]
     * and [selected].
     *
     * @param enabled whether the radio button is enabled
     * @param selected whether the radio button is selected
     */
    @Composable
    fun dotColor(enabled: Boolean, selected: Boolean): State<Color>
}
