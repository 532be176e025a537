/*
 * Provides two full-screen layouts, each a Column filled to the screen and painted with the
 * theme's primaryPureWhite color, with a top app bar above caller-supplied body content. The first
 * forwards an optional subtitle, icon, back handler and trailing row actions to
 * TeyaTopAppBarWithBackButton. The second requires a back handler and uses
 * TeyaTopAppBarWithRightBackButton.
 */
package com.belrono.designsystem.scaffolds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.components.bars.TeyaTopAppBarWithBackButton
import com.belrono.designsystem.components.bars.TeyaTopAppBarWithRightBackButton

@Composable
fun TeyaScreenScaffold(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    trailingActions: @Composable RowScope.() -> Unit = {},
    body: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first in the chain, so fillMaxSize and the background are
    // applied after anything the caller supplies.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(TeyaTheme.colors.primaryPureWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon and onBackClick pass through as given, null included. trailingActions defaults
        // to an empty lambda, so no actions are added unless supplied.
        TeyaTopAppBarWithBackButton(
            title = title,
            subtitle = subtitle,
            backIcon = icon,
            onBackClick = onBackClick,
            content = trailingActions
        )
        // The body runs in the Column's scope, so its children stack below the bar, top-aligned
        // and start-aligned.
        body()
    }
}

@Composable
fun TeyaScreenScaffoldWithTrailingIcon(
    modifier: Modifier = Modifier,
    title: String,
    icon: @Composable (() -> Unit)? = null,
    onBackClick: () -> Unit,
    body: @Composable  ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(TeyaTheme.colors.primaryPureWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the first scaffold, onBackClick is non-null here, and no subtitle or trailing
        // actions are forwarded.
        TeyaTopAppBarWithRightBackButton(
            title = title,
            icon = icon,
            onBackClick = onBackClick
        )
        body()
    }
}
