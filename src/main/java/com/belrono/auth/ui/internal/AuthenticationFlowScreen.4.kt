package com.belrono.auth.ui.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.qrcodeimage.utils.base64ToImageBitmap
import kotlin.time.Duration
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res

// Shows the two scan instructions, a tappable "how to scan" link and the QR code image decoded
// from a base64 string, followed by the timer.
@Composable
private fun ColumnScope.ScanTheQrCode(
    qrCodeBase64: String,
    remainingTime: Duration,
    totalInitialDuration: Duration,
    onHowToScanClick: () -> Unit,
) {
    // The "1." step number is added here, not in the string resource.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text =
            "1. ${stringResource(
                Res.string.
                terminal_activation_verification_step1_scan_qrcode_title,
            )}",
        style = TeyaTheme.typography.bodySemibold,
    )

    Text(
        modifier = Modifier.fillMaxWidth(),
        text =
            stringResource(
                Res.string.
                terminal_activation_verification_step1_scan_qrcode,
            ),
        style = TeyaTheme.typography.bodyRegular,
    )

    // The click modifier follows fillMaxWidth, so the whole row is tappable, not only the text.
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onHowToScanClick() },
        text =
            stringResource(
                Res.string.
                terminal_activation_verification_step1_how_to_scan,
            ),
        style =
            TeyaTheme.typography.bodyLink.copy(
                textDecoration = TextDecoration.Underline,
            ),
        color = TeyaTheme.colors.primaryLime900,
    )

    // When the string does not decode, the bitmap is null and the image is skipped entirely, with
    // no 170 dp placeholder, so the timer moves up directly under the link.
    base64ToImageBitmap(qrCodeBase64)?.let {
        // FillBounds stretches the bitmap to the fixed 170 by 170 dp square whatever its own
        // aspect ratio.
        Image(
            bitmap = it,
            contentDescription = null,
            modifier = Modifier.size(170.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
    // Both arguments are Durations passed by position, total first, so swapping them would still
    // compile.
    TimerWithCircularLoading(
        totalInitialDuration,
        remainingTime,
    )
}
