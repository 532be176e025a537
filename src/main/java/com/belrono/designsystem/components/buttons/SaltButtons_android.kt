/*
 * Each helper returns a composable lambda that draws an Icon with the given modifier and the fixed
 * content description "icon". The overloads take either a drawable resource id or a ready Painter.
 */
package com.belrono.designsystem.components.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * The id is resolved through painterResource only when the returned lambda runs inside
 * composition.
 */
@Composable
fun IconComposable(icon: Int, modifier: Modifier): @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(icon),
            contentDescription = "icon",
            modifier = modifier
        )
    }

@Composable
fun IconComposable(icon: Painter, modifier: Modifier): @Composable () -> Unit =
    {
        Icon(
            painter = icon,
            contentDescription = "icon",
            modifier = modifier
        )
    }

/**
 * Typed as a RowScope extension so it fits content slots that expect a row receiver.
 */
@Composable
fun IconRowComposable(icon: Int, modifier: Modifier): @Composable RowScope.() -> Unit =
    {
        Icon(
            painter = painterResource(icon),
            contentDescription = "icon",
            modifier = modifier
        )
    }
