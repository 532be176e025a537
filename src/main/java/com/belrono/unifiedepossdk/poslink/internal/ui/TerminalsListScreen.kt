package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.ic_question
import telteza.unified_epos_sdk.poslink.generated.resources.ic_refresh
import telteza.unified_epos_sdk.poslink.generated.resources.ic_search
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_search_title

/**
 * With no explicit tint, Icon uses the current LocalContentColor, so the colour follows the
 * caller's context.
 */
private val QuestionIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_question),
        contentDescription = "Question"
    )
}

private val TerminalsSearchTitle = @Composable {
    Text(
        text = stringResource(Res.string.terminals_search_title),
        textAlign = TextAlign.Center,
        style = TeyaTheme.typography.bodyRegular
    )
}

/**
 * Drawn with Image, so it is left untinted, as on the stores screen.
 */
private val TerminalsSearchIcon = @Composable {
    Image(
        painter = painterResource(Res.drawable.ic_search),
        contentDescription = "Search"
    )
}

/**
 * Fixed at 16 dp whatever the drawable's intrinsic size; with no tint given, it takes the current
 * LocalContentColor.
 */
private val RefreshTerminalsIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_refresh),
        contentDescription = "Refresh terminals",
        modifier = Modifier.size(16.dp)
    )
}
