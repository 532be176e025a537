/*
 * Exposes four drawable resources as Painter properties. Each getter calls painterResource on its
 * generated Res.drawable entry, so these can only be read during composition.
 */
package com.belrono.designsystem.drawables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.painterResource
import telteza.teya_design_system.generated.resources.Res
import telteza.teya_design_system.generated.resources.ic_back
import telteza.teya_design_system.generated.resources.ic_cart
import telteza.teya_design_system.generated.resources.ic_close
import telteza.teya_design_system.generated.resources.ic_dots

@get:Composable
val backPainterResource: Painter
    get() = painterResource(Res.drawable.ic_back)

@get:Composable
val closePainterResource: Painter
    get() = painterResource(Res.drawable.ic_close)

@get:Composable
val cartPainterResource: Painter
    get() = painterResource(Res.drawable.ic_cart)

@get:Composable
val dotsPainterResource: Painter
    get() = painterResource(Res.drawable.ic_dots)
