/*
 * Shared spacing constants, in density-independent pixels, for Compose layouts.
 */
package com.belrono.designsystem

import androidx.compose.ui.unit.dp

val bottomPadding = 24.dp
val smallPadding = 8.dp
val screenContentPadding = 16.dp
