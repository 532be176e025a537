package com.belrono.designsystem

import androidx.compose.ui.unit.dp

/**
 * Spacing is in density-independent pixels, so it scales with screen density.
 */
val BottomPadding = 24.dp
val SmallPadding = 8.dp
val ScreenContentPadding = 16.dp
