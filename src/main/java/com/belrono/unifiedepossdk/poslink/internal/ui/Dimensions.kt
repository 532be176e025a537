package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.ui.unit.dp

// Corner radius of bottom sheets
internal val bottomSheetCornerRadius = 8.dp

internal val topPadding = 24.dp
