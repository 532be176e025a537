@file:JvmName("ButtonSizeKt")

package com.belrono.designsystem.components.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default height of the button.
 */
val TeyaMediumButtonHeight: Dp = 48.dp

/**
 * The compact height of the button.
 */
val TeyaSmallButtonHeight: Dp = 36.dp

/**
 * The big width of an icon in Teya's buttons.
 */
val TeyaLargeIconSize: Dp = 16.dp

/**
 * The medium width of an icon in Teya's buttons.
 */
val TeyaMediumIconSize: Dp = 13.dp

/**
 * The small width of an icon in Teya's buttons.
 */
val TeyaSmallIconSize: Dp = 10.dp

/**
 * The height of the large button.
 */
val TeyaLargeButtonHeight: Dp = 60.dp

/**
 * The corner radius of Teya's rounded buttons.
 */
val roundedButtonCorner: Dp = 8.dp

/**
 * The thickness of the border around the Outline Button.
 */
val buttonBorderWidth: Dp = 1.25.dp
