package com.belrono.auth.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaSecondaryTextButton
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.button_see_other_option
import telteza.teya_auth.ui_compose_impl.generated.resources.button_start_scanning
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_pax_terminal_cover
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_how_to_scan_title

// How-to-scan screen content: a gradient background, a title, the terminal
// image with the phone on top and the two action buttons at the bottom.
@Composable
private fun HowToScanContent(
    onSeeOtherOptionClick: () -> Unit,
    onStartScanningClick: () -> Unit,
) {
    // The gradient runs top to bottom, from the theme lime to a fixed darker shade.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        TeyaTheme.colors.primaryLime500,
                        Color(0xFFB7BA2C),
                    ),
                ),
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 24dp padding is in addition to the column's 16dp spacing.
            Text(
                modifier = Modifier.padding(24.dp),
                text = stringResource(Res.string.terminal_activation_how_to_scan_title),
                textAlign = TextAlign.Center,
                style = TeyaTheme.typography.largeSemibold,
            )

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                // Crop keeps the aspect ratio and cuts off whatever overflows the bounds.
                Image(
                    painterResource(Res.drawable.ic_pax_terminal_cover),
                    "image description",
                    contentScale = ContentScale.Crop,
                )

                // Declared after the image so the phone draws over it. Offset moves only where it
                // is drawn, 10dp left and 60dp down from top center, without changing the layout
                // size.
                Phone(modifier = Modifier.offset(x = (-10).dp, y = 60.dp))
            }
        }

        // Drawn after the first column, so it sits on top of the image area at the bottom of the
        // box. Background comes before padding so the white also fills the padding, and the extra
        // 8dp adds to screenContentPadding only at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TeyaTheme.colors.primaryPureWhite)
                .align(Alignment.BottomCenter)
                .padding(screenContentPadding)
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(screenContentPadding),
            horizontalAlignment = Alignment.Start
        ) {
            TeyaPrimaryTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onStartScanningClick,
                text = stringResource(Res.string.button_start_scanning),
            )
            TeyaSecondaryTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSeeOtherOptionClick,
                text = stringResource(Res.string.button_see_other_option),
            )
        }
    }
}
