package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.belrono.designsystem.TeyaTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.ic_refresh
import telteza.unified_epos_sdk.poslink.generated.resources.ic_search
import telteza.unified_epos_sdk.poslink.generated.resources.ic_store_square
import telteza.unified_epos_sdk.poslink.generated.resources.stores_search_title

/**
 * The fixed charcoal 300 tint replaces the drawable's colours, whatever content colour surrounds
 * it.
 */
private val RefreshStoresIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_refresh),
        contentDescription = "Refresh stores",
        tint = TeyaTheme.colors.primaryCharcoal300
    )
}

private val StoresSearchTitle = @Composable {
    Text(
        text = stringResource(Res.string.stores_search_title),
        textAlign = TextAlign.Center,
        style = TeyaTheme.typography.bodyRegular
    )
}

/**
 * Drawn with Image rather than Icon, so no tint is applied and the drawable keeps its own colours.
 */
private val StoresSearchIcon = @Composable {
    Image(
        painter = painterResource(Res.drawable.ic_search),
        contentDescription = "Search"
    )
}

/**
 * Color.Unspecified switches off Icon tinting, so the store drawable keeps its own colours.
 */
private val StoreIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_store_square),
        contentDescription = "Store icon",
        tint = Color.Unspecified
    )
}
