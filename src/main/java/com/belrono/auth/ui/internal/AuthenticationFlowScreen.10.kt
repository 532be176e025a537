package com.belrono.auth.ui.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.ScreenContentPadding
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.button_got_it
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_activation_browser
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_activation_browser_dev
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_how_to_scan_other_option

@Composable
private fun HowToVerifyOnBrowser(
    url: String,
    navigateBack: () -> Unit,
    isProduction: Boolean,
) {
    // Starting at false lets AnimatedVisibility see a false-to-true change after the first frame,
    // so the enter slide plays; starting at true would show the image without animating.
    var uiVisible by remember { mutableStateOf(false) }
    // Show the illustration once the screen is composed so it slides in
    LaunchedEffect(Unit) {
        uiVisible = true
    }
    Column(
        modifier = Modifier
            .background(
                color = TeyaTheme.colors.primaryLime500,
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label and URL are on separate centered lines; the spaces around "\n" stay in the
        // text.
        Text(
            text = "${stringResource(Res.string.terminal_activation_how_to_scan_other_option)} \n $url",
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                start = 24.dp,
                top = 22.dp,
                end = 24.dp,
            ),
            style = TeyaTheme.typography.largeSemibold,
        )
        // weight(1f) gives this column all the height left after the text and the button panel, so
        // the image sits at the bottom-right of that space.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End,
        ) {
            // The enter slide starts one full image width to the right (offset = width) and moves
            // to 0 over 300 ms at constant speed.
            AnimatedVisibility(
                visible = uiVisible,
                enter = slideInHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                    initialOffsetX = { it },
                ),
                exit = slideOutHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                    targetOffsetX = { 0 },
                ),
            ) {
                // isProduction chooses between the production and dev illustration. Crop fills the
                // bounds and cuts off any overflow.
                Image(
                    painter = if (isProduction) {
                        painterResource(Res.drawable.ic_activation_browser)
                    } else {
                        painterResource(Res.drawable.ic_activation_browser_dev)
                    },
                    contentDescription = "browser activation",
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The background comes before the padding, so the white area includes the padding; the
        // second padding adds 8 dp below on top of ScreenContentPadding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TeyaTheme.colors.primaryPureWhite)
                .padding(ScreenContentPadding)
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(ScreenContentPadding),
        ) {
            TeyaPrimaryTextButton(
                Modifier.fillMaxWidth(),
                text = stringResource(Res.string.button_got_it),
                onClick = navigateBack,
            )
        }
    }
}
