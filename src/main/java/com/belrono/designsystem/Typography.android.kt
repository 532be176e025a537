package com.belrono.designsystem

import androidx.compose.ui.text.PlatformTextStyle

// Shared platform style for every typography entry; turns off Android's extra font padding.
internal fun platformStyle(): PlatformTextStyle = PlatformTextStyle(
    includeFontPadding = false,
)
