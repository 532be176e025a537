/*
 * Builds the design system's top and bottom app bars on one private AppBar, which draws a
 * fixed-height Surface holding a centred Row. TeyaTopAppBar fills that Row with three slots: a
 * weighted left box for the navigation icon, an unweighted title column, and a weighted right row
 * for actions. The two back-button variants wrap TeyaTopAppBar in a Column and add a thin divider
 * under it. One puts the button on the left and the other on the right. TeyaBottomAppBar hands its
 * content straight to AppBar.
 */
package com.belrono.designsystem.components.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.components.text.TeyaAdaptiveText
import com.belrono.designsystem.drawables.backPainterResource
import com.belrono.designsystem.drawables.closePainterResource

private val TopAppBarElevation = 1.dp
private val BottomAppBarElevation = 1.dp
/**
 * AppBar applies this height to its Surface, so every bar here is 56dp tall whatever its content.
 */
val AppBarHeight = 56.dp

@Composable
fun TeyaTopAppBarWithBackButton(
    title: String,
    subtitle: String? = null,
    backIcon: @Composable (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {},
) {
    // The Column stacks the bar and the divider. The divider lies outside the Surface, so it adds
    // to the 56dp height rather than taking from it.
    Column {
        TeyaTopAppBar(
            title = title,
            subtitle = subtitle,
            navigationIcon = {
                // The back button is only shown when a click handler is given
                if (onBackClick != null) {
                    // A custom backIcon replaces only the drawing. It stays inside the IconButton,
                    // so onBackClick is still the action.
                    IconButton(onClick = onBackClick) {
                        if (backIcon != null) {
                            backIcon()
                        } else {
                            Icon(
                                painter = backPainterResource,
                                contentDescription = "back"
                            )
                        }
                    }
                }
            },
            content = content
        )

        // The divider's thickness reuses the top bar's elevation constant. Changing that constant
        // also changes this line.
        Divider(
            modifier = Modifier.height(TopAppBarElevation),
            color = TeyaTheme.colors.primaryCharcoal10
        )
    }
}

@Composable
fun TeyaTopAppBarWithRightBackButton(
    title: String,
    icon: @Composable (() -> Unit)? = null,
    onBackClick: () -> Unit
) {
    Column {
        // Only the right-hand slot is filled. The left Box stays empty but keeps its weight, so
        // the title remains centred.
        TeyaTopAppBar(
            title = title,
            content = {
                IconButton(onClick = onBackClick) {
                    // The default close icon gets an explicit tint. Without it, it would use the
                    // surface's content colour at the current alpha.
                    if (icon != null) {
                        icon()
                    } else {
                        Icon(
                            painter = closePainterResource,
                            contentDescription = "close",
                            tint = TeyaTheme.colors.primaryCharcoal500
                        )
                    }
                }
            }
        )

        Divider(
            modifier = Modifier.height(TopAppBarElevation),
            color = TeyaTheme.colors.primaryCharcoal10
        )
    }
}

@Composable
fun TeyaTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = TopAppBarElevation
) {
    AppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = RectangleShape,
        modifier = modifier
    ) {
        // This raises AppBar's medium content alpha to high for every child of the top bar.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.high
        ) {

            // This Box and the right-hand Row both have weight 1, so they share the width left
            // after the unweighted title column is measured. For example, a 360dp bar with a 120dp
            // title gives each side 120dp, which keeps the title centred even when only one side
            // has an icon.
            Box(
                modifier = Modifier.weight(1F),
                contentAlignment = Alignment.TopStart
            ) {
                navigationIcon?.invoke()
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TeyaAdaptiveText(
                    text = title,
                    style = TeyaTheme.typography.bodySemibold,
                    color = TeyaTheme.colors.primaryCharcoal500,
                    textAlign = TextAlign.Center
                )
                // With no subtitle, the Column holds only the title, and the title is centred
                // vertically.
                if (subtitle != null) {
                    TeyaAdaptiveText(
                        text = subtitle,
                        style = TeyaTheme.typography.xSmallSemibold,
                        color = TeyaTheme.colors.primaryCharcoal500,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Row(
                modifier = Modifier.weight(1F),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
        }
    }
}

@Composable
fun TeyaBottomAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = BottomAppBarElevation,
    content: @Composable RowScope.() -> Unit
) {
    // Bottom-bar children go straight into AppBar's centred Row at medium alpha, with no side
    // slots.
    AppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = RectangleShape,
        modifier = modifier,
        content = content
    )
}

@Composable
private fun AppBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        modifier = modifier
            .height(AppBarHeight),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // Content gets medium alpha by default. Callers such as TeyaTopAppBar can override it with
        // their own provider inside.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium
        ) {
            // Arrangement.Center groups unweighted children in the middle. Weighted children, as
            // in the top bar, take up the remaining width instead.
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}
