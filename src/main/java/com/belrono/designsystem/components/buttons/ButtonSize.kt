package com.belrono.designsystem.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme

/**
 * Teya's Button sizes
 *
 * @property buttonHeight The height of the button
 * @property textStyle The text style to use for the button's text
 * @property iconSize The size of one icon's dimension
 * @property contentPaddingHorizontal The horizontal padding between the button's border and its contents
 */
enum class ButtonSize(val buttonHeight: Dp, val iconSize: Dp, val contentPaddingHorizontal: Dp) {
    /**
     * Icon size and horizontal padding grow with height: Small is 36/10/12 dp, Medium 48/13/16 and
     * Large 60/16/24.
     */
    Small(
        buttonHeight = TeyaSmallButtonHeight,
        iconSize = TeyaSmallIconSize,
        contentPaddingHorizontal = 12.dp
    ) {
        override val textStyle: TextStyle
            @Composable get() = TeyaTheme.typography.smallSemibold
    },
    Medium(
        buttonHeight = TeyaMediumButtonHeight,
        iconSize = TeyaMediumIconSize,
        contentPaddingHorizontal = 16.dp
    ) {
        override val textStyle: TextStyle
            @Composable get() = TeyaTheme.typography.bodySemibold
    },
    Large(
        buttonHeight = TeyaLargeButtonHeight,
        iconSize = TeyaLargeIconSize,
        contentPaddingHorizontal = 24.dp
    ) {
        override val textStyle: TextStyle
            @Composable get() = TeyaTheme.typography.largeSemibold
    };

    abstract val textStyle: TextStyle
        @Composable get
}
