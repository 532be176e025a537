package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.ui.unit.dp

// Corner radius of bottom sheets
internal val BottomSheetCornerRadius = 8.dp

internal val TopPadding = 24.dp
